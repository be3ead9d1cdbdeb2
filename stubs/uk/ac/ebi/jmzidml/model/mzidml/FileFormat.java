/*
 * Small replacement of the jmzidml library (uk.ac.ebi.jmzidml), written for this project from its
 * callers: only the members the project uses, with JAXB annotations for the mzIdentML 1.1 names.
 */
package uk.ac.ebi.jmzidml.model.mzidml;

import uk.ac.ebi.jmzidml.model.MzIdentMLObject;

/**
 * No members here; jmzidml's class carries the element content.
 */
public class FileFormat extends MzIdentMLObject {
}
