/*
 * Pairs the jmzIdentML marshaller with the FileWriter that every creator writes to, so all
 * fragments land in one file in the order their marshall methods run. After each fragment the
 * creators call writeNewlineAndFlush, which appends MyConstants.newline and pushes the buffer to
 * the file.
 */
package de.obrebex.MzIdentML11Wrapper;

import de.obrebex.BaseLib.constants.MyConstants;

import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;
import uk.ac.ebi.jmzidml.xml.io.MzIdentMLMarshaller;

public class MzIdentMLMarshallerWriter {

	public MzIdentMLMarshaller marshaller;
	public FileWriter fileWriter;
	
	
	public MzIdentMLMarshallerWriter(
			MzIdentMLMarshaller marshaller,
			FileWriter fileWriter) {
		
		this.marshaller = marshaller;
		this.fileWriter = fileWriter;
	}
	
	
	
	
	/**
	 * Separates marshalled fragments with a newline; an IOException is rethrown unchecked, so a
	 * failed write stops the caller.
	 */
	public void writeNewlineAndFlush() {
		
		
		try {
			this.fileWriter.write(MyConstants.newline);
			this.fileWriter.flush();
		} catch (IOException ioex) {
			throw new UncheckedIOException(ioex);
		}
	}

	
	
	
	/**
	 * Does the same write, flush and unchecked rethrow as the form without arguments.
	 */
	public void writeNewlineAndFlush(MzIdentMLObject obj) {
		
		
		try {
			this.fileWriter.write(MyConstants.newline);
			this.fileWriter.flush();
		} catch (IOException ioex) {
			throw new UncheckedIOException(ioex);
		}
	}

	
	
}
