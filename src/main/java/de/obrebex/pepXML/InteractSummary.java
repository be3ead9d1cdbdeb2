/*
 * Holds a directory, a file name and a lazily created list of Inputfile entries. The list is the
 * only part that can be read back.
 */
package de.obrebex.pepXML;

import java.util.ArrayList;
import java.util.List;

public class InteractSummary {

	protected List<Inputfile> inputfile;
	protected String directory;
	protected String filename;

	/**
	 * Creates the list on first use and returns it live; callers add entries to it directly.
	 */
	public List<Inputfile> getInputfile() {
		if (inputfile == null) {
			inputfile = new ArrayList<Inputfile>();
		}
		return this.inputfile;
	}

	public void setDirectory(String value) {
		this.directory = value;
	}

	public void setFilename(String value) {
		this.filename = value;
	}

	/**
	 * A static nested class, so an Inputfile can be created without an InteractSummary; it stores
	 * only a name.
	 */
	public static class Inputfile {

		protected String name;

		public void setName(String value) {
			this.name = value;
		}
	}
}
