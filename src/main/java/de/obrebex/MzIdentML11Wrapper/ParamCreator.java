/*
 * Wraps a single Param whose one AbstractParam is set by setAbstractParam, with a later call
 * replacing the earlier one, and writes it through the shared writer on marshall.
 */
package de.obrebex.MzIdentML11Wrapper;

import uk.ac.ebi.jmzidml.model.mzidml.AbstractParam;
import uk.ac.ebi.jmzidml.model.mzidml.Param;

public class ParamCreator extends MyIdentMLObject {
	
	
	public Param param;
	
	
	public ParamCreator(MzIdentMLMarshallerWriter mw) {
		super(mw);
		this.param   = new Param();
	}
	
	
	public void marshall() {
		this.mw.marshaller.marshal(param, this.mw.fileWriter);
		flushMarshalling();
	}
	
	
	
//  setter methods
	public void setAbstractParam(AbstractParam abstractParam) {		
		this.param.setParam(abstractParam);
	}

}
