/*
 * Tests ObjectUtil in two ways. It writes an array of serializable objects to a file and reads
 * them back as a list in the same order, and both reading and writing a path that does not exist
 * raise FileNotFoundException. It also copies bean properties between Person objects, either all
 * of them or all but those named in an exclusion array. The TemporaryFolder rule gives each test
 * its own fresh directory.
 */
package com.dravaza.safe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravaza.safe.util.xml.XmlAggregate;
import com.dravaza.safe.util.xml.XmlElement;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A plain bean whose property names name, age and city are the names the exclusion array
	 * refers to.
	 */
	public static class Person {
		private String name;
		private int age;
		private String city;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}
	}

	@Test
	public void storesObjectsInAFileAndReadsThemBack() throws Exception {
		XmlAggregate tree = new XmlAggregate("order");
		tree.addElement(new XmlElement("qty", "3"));
		tree.addAggregate(new XmlAggregate("item"));
		// newFile creates the file, so the write goes to a file that exists, unlike in
		// refusesAMissingFile.
		File file = folder.newFile("objects.ser");
		ObjectUtil.serializeObjectsToFile(new Object[] { "text", Integer.valueOf(42), Arrays.asList("a", "b"), tree }, file);

		List read = ObjectUtil.deserializeFileToObjectList(file);
		assertEquals(4, read.size());
		assertEquals(Arrays.asList("text", 42, Arrays.asList("a", "b")), read.subList(0, 3));
		// The tree read back is a separate object, so it is compared by structure with isEqual.
		assertTrue(tree.isEqual((XmlAggregate) read.get(3)));
	}

	@Test
	public void refusesAMissingFile() throws Exception {
		File missing = new File(folder.getRoot(), "missing.ser");
		try {
			ObjectUtil.deserializeFileToObjectList(missing);
			fail("read a missing file");
		} catch (FileNotFoundException expected) {
		}
		try {
			// The file is still absent here, and the write is expected to throw rather than create
			// it.
			ObjectUtil.serializeObjectsToFile(new Object[] { "text" }, missing);
			fail("wrote a missing file");
		} catch (FileNotFoundException expected) {
		}
	}

	@Test
	public void copiesAllOrAllButExcludedFields() {
		Person source = new Person();
		source.setName("Lin");
		source.setAge(30);
		source.setCity("Taipei");

		Person all = new Person();
		ObjectUtil.copyFields(source, all, null);
		assertEquals("Lin 30 Taipei", all.getName() + " " + all.getAge() + " " + all.getCity());

		Person some = new Person();
		ObjectUtil.copyFields(source, some, new String[] { "age", "city" });
		// The excluded age and city keep the target's defaults, 0 and null.
		assertEquals("Lin 0 null", some.getName() + " " + some.getAge() + " " + some.getCity());
	}
}
