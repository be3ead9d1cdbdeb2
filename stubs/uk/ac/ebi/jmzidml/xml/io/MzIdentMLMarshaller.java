/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.xml.io;

import java.io.Writer;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;
import uk.ac.ebi.jmzidml.model.mzidml.Cv;
import uk.ac.ebi.jmzidml.model.mzidml.CvList;
import uk.ac.ebi.jmzidml.model.mzidml.CvParam;
import uk.ac.ebi.jmzidml.model.mzidml.ModParam;
import uk.ac.ebi.jmzidml.model.mzidml.MzIdentML;
import uk.ac.ebi.jmzidml.model.mzidml.Param;
import uk.ac.ebi.jmzidml.model.mzidml.ParamList;
import uk.ac.ebi.jmzidml.model.mzidml.ParentOrganization;
import uk.ac.ebi.jmzidml.model.mzidml.Tolerance;
import uk.ac.ebi.jmzidml.model.mzidml.UserParam;

/**
 * Writes model objects as mzIdentML 1.1 XML through JAXB.
 */
public class MzIdentMLMarshaller {

	private static final String NAMESPACE = "http://psidev.info/psi/pi/mzIdentML/1.1";

	/** Element names that differ from the simple class name. */
	private static final Map<Class<?>, String> ELEMENT_NAMES = Map.of(
			CvParam.class, "cvParam",
			UserParam.class, "userParam",
			Cv.class, "cv",
			CvList.class, "cvList",
			ParentOrganization.class, "Parent");

	/** Types whose element name comes from the parent element; ModParam is not in mzIdentML 1.1. */
	private static final Set<Class<?>> NO_ELEMENT = Set.of(Param.class, ParamList.class, Tolerance.class, ModParam.class);

	private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();

	/**
	 * Writes the object at the writer's current position: MzIdentML as a whole document with an XML
	 * declaration, any other object as one element without declaration. The writer is neither
	 * flushed nor closed.
	 */
	public <T extends MzIdentMLObject> void marshal(T object, Writer out) {
		Class<?> type = object.getClass();
		if (NO_ELEMENT.contains(type))
			throw new IllegalStateException("No QName registered for class " + type.getName());
		try {
			Marshaller marshaller = CONTEXTS.computeIfAbsent(type, MzIdentMLMarshaller::newContext).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			if (object instanceof MzIdentML) {
				marshaller.marshal(object, out);
			} else {
				marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
				QName name = new QName(NAMESPACE, ELEMENT_NAMES.getOrDefault(type, type.getSimpleName()));
				@SuppressWarnings("unchecked")
				JAXBElement<T> element = new JAXBElement<>(name, (Class<T>) type, object);
				marshaller.marshal(element, out);
			}
		} catch (JAXBException e) {
			throw new IllegalStateException("Error while marshalling " + type.getName(), e);
		}
	}

	private static JAXBContext newContext(Class<?> type) {
		try {
			return JAXBContext.newInstance(type);
		} catch (JAXBException e) {
			throw new IllegalStateException("No JAXB context for " + type.getName(), e);
		}
	}
}
