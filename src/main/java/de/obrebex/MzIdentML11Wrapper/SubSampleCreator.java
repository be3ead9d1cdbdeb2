/*
 * Wraps a jmzidml SubSample bound to a given Sample and writes it through the shared marshaller to
 * the writer's file when marshall is called.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.Sample;
import uk.ac.ebi.jmzidml.model.mzidml.SubSample;

public class SubSampleCreator extends MyIdentMLObject {
	public SubSample subSample = new SubSample();

	public SubSampleCreator(MzIdentMLMarshallerWriter mw, Sample sample_ref) {
		super(mw);
		
		// set references here
		subSample.setSample(sample_ref);
	}
	
	// public method to marshall this object
	public void marshall() {
		mw.marshaller.marshal(subSample, mw.fileWriter);
		flushMarshalling();
	}
}
