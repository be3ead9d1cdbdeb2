/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * A list of cvParam and userParam children; its element name (Threshold, AdditionalSearchParams,
 * ...) comes from the parent. getCvParam and getUserParam are live views of getParamGroup: what is
 * added to them is appended to the param group.
 */
public class ParamList extends MzIdentMLObject {

	@XmlElements({
		@XmlElement(name = "cvParam", type = CvParam.class),
		@XmlElement(name = "userParam", type = UserParam.class)
	})
	protected List<AbstractParam> paramGroup;

	public List<AbstractParam> getParamGroup() {
		if (paramGroup == null)
			paramGroup = new ArrayList<>();
		return paramGroup;
	}

	public List<CvParam> getCvParam() {
		return new ParamView<>(CvParam.class);
	}

	public List<UserParam> getUserParam() {
		return new ParamView<>(UserParam.class);
	}

	private class ParamView<T extends AbstractParam> extends AbstractList<T> {

		private final Class<T> type;

		ParamView(Class<T> type) {
			this.type = type;
		}

		private List<T> current() {
			List<T> list = new ArrayList<>();
			for (AbstractParam p : getParamGroup())
				if (type.isInstance(p))
					list.add(type.cast(p));
			return list;
		}

		@Override
		public T get(int index) {
			return current().get(index);
		}

		@Override
		public int size() {
			return current().size();
		}

		@Override
		public boolean add(T param) {
			return getParamGroup().add(param);
		}
	}
}
