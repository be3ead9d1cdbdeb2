/*
 * Models a protXML document as a tree of serializable holders. The root keeps a header, a dataset
 * derivation and lazily created lists of analysis summaries and protein groups; each group lists
 * proteins, and each protein lists analysis results, indistinguishable proteins, parameters and
 * peptides. List fields come into being on the first call to their getter and are returned live,
 * so a reader builds the tree top-down by creating a child, filling it through setters and adding
 * it to its parent's list. Single children such as the header are attached whole with setters and
 * stay null until then.
 */
package de.obrebex.protXML;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Root of a protXML document: the summary header, the analysis summaries and the protein groups.
 */
public class ProteinSummary implements Serializable {

	/**
	 * Null until getAnalysisSummary is first called; from then on the same list is kept.
	 */
	protected List<AnalysisSummary> analysisSummary;
	protected DatasetDerivation datasetDerivation;
	protected List<ProteinGroup> proteinGroup;
	protected ProteinSummaryHeader proteinSummaryHeader;
	protected String summaryXml;

	public ProteinSummary() {
	}

	/**
	 * Repeated calls return one shared list, so elements added through one reference are visible
	 * through every other reference.
	 */
	public List<AnalysisSummary> getAnalysisSummary() {
		if (analysisSummary == null) {
			analysisSummary = new ArrayList<AnalysisSummary>();
		}
		return this.analysisSummary;
	}

	/**
	 * Replaces any earlier derivation whole; passing null detaches it.
	 */
	public void setDatasetDerivation(DatasetDerivation datasetDerivation) {
		this.datasetDerivation = datasetDerivation;
	}

	/**
	 * Live list of groups, created on first call; insertion order is kept because it is an
	 * ArrayList.
	 */
	public List<ProteinGroup> getProteinGroup() {
		if (proteinGroup == null) {
			proteinGroup = new ArrayList<ProteinGroup>();
		}
		return this.proteinGroup;
	}

	public void setProteinSummaryHeader(ProteinSummaryHeader proteinSummaryHeader) {
		this.proteinSummaryHeader = proteinSummaryHeader;
	}

	/**
	 * Kept as raw text and not parsed or checked against the rest of the object.
	 */
	public void setSummaryXml(String summaryXml) {
		this.summaryXml = summaryXml;
	}

	/**
	 * One analysis summary entry: a name, an id, a timestamp and a single untyped payload.
	 */
	public static class AnalysisSummary implements Serializable {

		protected String analysis;
		/**
		 * Serializing this object throws NotSerializableException unless the object stored here is
		 * itself serializable.
		 */
		protected Object any;
		protected BigInteger id;
		/**
		 * Stored as given as an XMLGregorianCalendar; no conversion to a Java Date or to local
		 * time happens here.
		 */
		protected XMLGregorianCalendar time;

		public AnalysisSummary() {
		}

		public void setAnalysis(String analysis) {
			this.analysis = analysis;
		}

		/**
		 * Replaces the payload; only one object is held at a time.
		 */
		public void setAny(Object any) {
			this.any = any;
		}

		public void setId(BigInteger id) {
			this.id = id;
		}

		public void setTime(XMLGregorianCalendar time) {
			this.time = time;
		}
	}

	/**
	 * Describes how the dataset was produced, with a generation number kept as text and an ordered
	 * list of filters.
	 */
	public static class DatasetDerivation implements Serializable {

		protected List<DataFilter> dataFilter;
		protected String generationNo;

		public DatasetDerivation() {
		}

		/**
		 * Creates the filter list on the first call and returns it live, so filters are appended
		 * through the returned list.
		 */
		public List<DataFilter> getDataFilter() {
			if (dataFilter == null) {
				dataFilter = new ArrayList<DataFilter>();
			}
			return this.dataFilter;
		}

		public void setGenerationNo(String generationNo) {
			this.generationNo = generationNo;
		}

		/**
		 * All four fields are strings, so number is not checked to be numeric and keeps any
		 * leading zeros exactly as given.
		 */
		public static class DataFilter implements Serializable {

			protected String description;
			protected String number;
			protected String parentFile;
			protected String windowsParent;

			public DataFilter() {
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setNumber(String number) {
				this.number = number;
			}

			public void setParentFile(String parentFile) {
				this.parentFile = parentFile;
			}

			public void setWindowsParent(String windowsParent) {
				this.windowsParent = windowsParent;
			}
		}
	}

	/**
	 * A group of proteins that share one probability and group number; groupNumber is the one
	 * scalar field of the group that has a getter.
	 */
	public static class ProteinGroup implements Serializable {

		/**
		 * Kept as a string, so any ordering by this value is textual: "10" sorts before "2".
		 */
		protected String groupNumber;
		/**
		 * Defaults to 0.0 when it is not set, which reads the same as a real zero probability.
		 */
		protected double probability;
		protected List<Protein> protein;
		protected String pseudoName;

		public ProteinGroup() {
		}

		/**
		 * Returns null if setGroupNumber was never called.
		 */
		public String getGroupNumber() {
			return groupNumber;
		}

		public void setGroupNumber(String groupNumber) {
			this.groupNumber = groupNumber;
		}

		public void setProbability(double probability) {
			this.probability = probability;
		}

		/**
		 * Live list; proteins added here belong to this group, and the first call creates the
		 * list.
		 */
		public List<Protein> getProtein() {
			if (protein == null) {
				protein = new ArrayList<Protein>();
			}
			return this.protein;
		}

		public void setPseudoName(String pseudoName) {
			this.pseudoName = pseudoName;
		}

		/**
		 * A protein entry carrying an annotation, per-analysis results, indistinguishable members,
		 * peptides and name-value parameters; each list field starts null and is created by its
		 * getter.
		 */
		public static class Protein implements Serializable {

			protected List<AnalysisResult> analysisResult;
			protected Annotation annotation;
			protected String groupSiblingId;
			protected List<IndistinguishableProtein> indistinguishableProtein;
			/**
			 * Set independently of indistinguishableProtein; nothing keeps this count equal to the
			 * size of that list.
			 */
			protected BigInteger nIndistinguishableProteins;
			/**
			 * Uses the shared NameValueType, while Peptide uses its own nested Parameter type with
			 * the same three fields, so entries of one list cannot be added to the other.
			 */
			protected List<NameValueType> parameter;
			protected String pctSpectrumIds;
			protected List<Peptide> peptide;
			/**
			 * percentCoverage and probability are stored without checks; nothing bounds them to
			 * 0..100 or 0..1.
			 */
			protected double percentCoverage;
			protected double probability;
			protected String proteinName;
			protected String subsumingProteinEntry;
			/**
			 * Set separately and not derived from the size of the peptide list.
			 */
			protected BigInteger totalNumberPeptides;
			protected String uniqueStrippedPeptides;

			public Protein() {
			}

			/**
			 * Live list, created on first call; results are attached by adding to it.
			 */
			public List<AnalysisResult> getAnalysisResult() {
				if (analysisResult == null) {
					analysisResult = new ArrayList<AnalysisResult>();
				}
				return this.analysisResult;
			}

			/**
			 * Takes the Protein.Annotation type; IndistinguishableProtein declares its own
			 * Annotation class with identical fields, and the two are not interchangeable.
			 */
			public void setAnnotation(Annotation annotation) {
				this.annotation = annotation;
			}

			/**
			 * Returns null if setGroupSiblingId was never called.
			 */
			public String getGroupSiblingId() {
				return groupSiblingId;
			}

			public void setGroupSiblingId(String groupSiblingId) {
				this.groupSiblingId = groupSiblingId;
			}

			/**
			 * Live list of indistinguishable proteins, created on first call.
			 */
			public List<IndistinguishableProtein> getIndistinguishableProtein() {
				if (indistinguishableProtein == null) {
					indistinguishableProtein = new ArrayList<IndistinguishableProtein>();
				}
				return this.indistinguishableProtein;
			}

			public void setNIndistinguishableProteins(BigInteger nIndistinguishableProteins) {
				this.nIndistinguishableProteins = nIndistinguishableProteins;
			}

			/**
			 * Live list of NameValueType parameters, created on first call.
			 */
			public List<NameValueType> getParameter() {
				if (parameter == null) {
					parameter = new ArrayList<NameValueType>();
				}
				return this.parameter;
			}

			public void setPctSpectrumIds(String pctSpectrumIds) {
				this.pctSpectrumIds = pctSpectrumIds;
			}

			/**
			 * Live list of peptides; the first call creates it, and later calls return the same
			 * instance.
			 */
			public List<Peptide> getPeptide() {
				if (peptide == null) {
					peptide = new ArrayList<Peptide>();
				}
				return this.peptide;
			}

			public void setPercentCoverage(double percentCoverage) {
				this.percentCoverage = percentCoverage;
			}

			public void setProbability(double probability) {
				this.probability = probability;
			}

			public void setProteinName(String proteinName) {
				this.proteinName = proteinName;
			}

			public void setSubsumingProteinEntry(String subsumingProteinEntry) {
				this.subsumingProteinEntry = subsumingProteinEntry;
			}

			public void setTotalNumberPeptides(BigInteger totalNumberPeptides) {
				this.totalNumberPeptides = totalNumberPeptides;
			}

			public void setUniqueStrippedPeptides(String uniqueStrippedPeptides) {
				this.uniqueStrippedPeptides = uniqueStrippedPeptides;
			}

			/**
			 * A per-protein result tagged with an analysis name and an id and holding one untyped
			 * payload; analysis and id have getters, so callers can select results by either
			 * value.
			 */
			public static class AnalysisResult implements Serializable {

				protected String analysis;
				/**
				 * Untyped payload that callers must cast back to the type they stored; like
				 * AnalysisSummary.any, it must be serializable for this object to serialize.
				 */
				protected Object any;
				/**
				 * An unbounded BigInteger, null until set.
				 */
				protected BigInteger id;

				public AnalysisResult() {
				}

				public String getAnalysis() {
					return analysis;
				}

				public void setAnalysis(String analysis) {
					this.analysis = analysis;
				}

				public void setAny(Object any) {
					this.any = any;
				}

				/**
				 * Returns null if setId was never called.
				 */
				public BigInteger getId() {
					return id;
				}

				public void setId(BigInteger id) {
					this.id = id;
				}
			}

			/**
			 * Database cross-reference names for the protein; each is a separate optional string
			 * that stays null until set.
			 */
			public static class Annotation implements Serializable {

				protected String ensemblName;
				protected String flybase;
				protected String ipiName;
				protected String locusLinkName;
				protected String proteinDescription;
				protected String refseqName;
				protected String swissprotName;
				protected String tremblName;

				public Annotation() {
				}

				public void setEnsemblName(String ensemblName) {
					this.ensemblName = ensemblName;
				}

				public void setFlybase(String flybase) {
					this.flybase = flybase;
				}

				public void setIpiName(String ipiName) {
					this.ipiName = ipiName;
				}

				public void setLocusLinkName(String locusLinkName) {
					this.locusLinkName = locusLinkName;
				}

				public void setProteinDescription(String proteinDescription) {
					this.proteinDescription = proteinDescription;
				}

				public void setRefseqName(String refseqName) {
					this.refseqName = refseqName;
				}

				public void setSwissprotName(String swissprotName) {
					this.swissprotName = swissprotName;
				}

				public void setTremblName(String tremblName) {
					this.tremblName = tremblName;
				}
			}

			/**
			 * An alternative protein entry attached to a Protein through
			 * getIndistinguishableProtein; it carries a name, its own Annotation type and a
			 * parameter list, but no peptides.
			 */
			public static class IndistinguishableProtein implements Serializable {

				protected Annotation annotation;
				protected List<NameValueType> parameter;
				protected String proteinName;

				public IndistinguishableProtein() {
				}

				public void setAnnotation(Annotation annotation) {
					this.annotation = annotation;
				}

				/**
				 * Live parameter list, created on first call and using the shared NameValueType.
				 */
				public List<NameValueType> getParameter() {
					if (parameter == null) {
						parameter = new ArrayList<NameValueType>();
					}
					return this.parameter;
				}

				public void setProteinName(String proteinName) {
					this.proteinName = proteinName;
				}

				/**
				 * A field-for-field copy of Protein.Annotation declared as its own type, so a
				 * change to one class is not reflected in the other.
				 */
				public static class Annotation implements Serializable {

					protected String ensemblName;
					protected String flybase;
					protected String ipiName;
					protected String locusLinkName;
					protected String proteinDescription;
					protected String refseqName;
					protected String swissprotName;
					protected String tremblName;

					public Annotation() {
					}

					public void setEnsemblName(String ensemblName) {
						this.ensemblName = ensemblName;
					}

					public void setFlybase(String flybase) {
						this.flybase = flybase;
					}

					public void setIpiName(String ipiName) {
						this.ipiName = ipiName;
					}

					public void setLocusLinkName(String locusLinkName) {
						this.locusLinkName = locusLinkName;
					}

					public void setProteinDescription(String proteinDescription) {
						this.proteinDescription = proteinDescription;
					}

					public void setRefseqName(String refseqName) {
						this.refseqName = refseqName;
					}

					public void setSwissprotName(String swissprotName) {
						this.swissprotName = swissprotName;
					}

					public void setTremblName(String tremblName) {
						this.tremblName = tremblName;
					}
				}
			}

			/**
			 * One peptide of a protein: scalar scores and counts, plus lists of indistinguishable
			 * peptides, modification records, parameters and parent proteins, each created on its
			 * first getter call.
			 */
			public static class Peptide implements Serializable {

				protected double calcNeutralPepMass;
				/**
				 * charge and the other BigInteger counts stay null until set, while double fields
				 * fall back to 0.0, so the two kinds signal an absent value differently.
				 */
				protected BigInteger charge;
				protected double expSiblingIonBin;
				protected double expSiblingIonInstances;
				protected double expTotInstances;
				protected List<IndistinguishablePeptide> indistinguishablePeptide;
				protected double initialProbability;
				/**
				 * The evidence flags are free-text strings; no conversion to boolean happens here.
				 */
				protected String isContributingEvidence;
				protected String isNondegenerateEvidence;
				protected List<ModificationInfo> modificationInfo;
				protected BigInteger nEnzymaticTermini;
				protected double niAdjustedProbability;
				protected BigInteger nInstances;
				/**
				 * nSiblingPeptides is a double and nSiblingPeptidesBin is a BigInteger; they are
				 * set separately and neither is derived from the other.
				 */
				protected double nSiblingPeptides;
				protected BigInteger nSiblingPeptidesBin;
				protected double nspAdjustedProbability;
				protected List<Parameter> parameter;
				protected String peptideGroupDesignator;
				/**
				 * Holds names only, not references to Protein objects, so getting back to a
				 * Protein means matching on proteinName.
				 */
				protected List<PeptideParentProtein> peptideParentProtein;
				protected String peptideSequence;
				protected double weight;

				public Peptide() {
				}

				public void setCalcNeutralPepMass(double calcNeutralPepMass) {
					this.calcNeutralPepMass = calcNeutralPepMass;
				}

				public void setCharge(BigInteger charge) {
					this.charge = charge;
				}

				public void setExpSiblingIonBin(double expSiblingIonBin) {
					this.expSiblingIonBin = expSiblingIonBin;
				}

				public void setExpSiblingIonInstances(double expSiblingIonInstances) {
					this.expSiblingIonInstances = expSiblingIonInstances;
				}

				public void setExpTotInstances(double expTotInstances) {
					this.expTotInstances = expTotInstances;
				}

				/**
				 * Live list, created on first call; indistinguishable peptides are appended
				 * through it.
				 */
				public List<IndistinguishablePeptide> getIndistinguishablePeptide() {
					if (indistinguishablePeptide == null) {
						indistinguishablePeptide = new ArrayList<IndistinguishablePeptide>();
					}
					return this.indistinguishablePeptide;
				}

				public void setInitialProbability(double initialProbability) {
					this.initialProbability = initialProbability;
				}

				public void setIsContributingEvidence(String isContributingEvidence) {
					this.isContributingEvidence = isContributingEvidence;
				}

				public void setIsNondegenerateEvidence(String isNondegenerateEvidence) {
					this.isNondegenerateEvidence = isNondegenerateEvidence;
				}

				/**
				 * Returns a list of Peptide.ModificationInfo;
				 * IndistinguishablePeptide.getModificationInfo uses its own nested
				 * ModificationInfo type, so records cannot be moved between the two lists without
				 * copying their fields.
				 */
				public List<ModificationInfo> getModificationInfo() {
					if (modificationInfo == null) {
						modificationInfo = new ArrayList<ModificationInfo>();
					}
					return this.modificationInfo;
				}

				public void setNEnzymaticTermini(BigInteger nEnzymaticTermini) {
					this.nEnzymaticTermini = nEnzymaticTermini;
				}

				public void setNiAdjustedProbability(double niAdjustedProbability) {
					this.niAdjustedProbability = niAdjustedProbability;
				}

				public void setNInstances(BigInteger nInstances) {
					this.nInstances = nInstances;
				}

				public void setNSiblingPeptides(double nSiblingPeptides) {
					this.nSiblingPeptides = nSiblingPeptides;
				}

				public void setNSiblingPeptidesBin(BigInteger nSiblingPeptidesBin) {
					this.nSiblingPeptidesBin = nSiblingPeptidesBin;
				}

				public void setNspAdjustedProbability(double nspAdjustedProbability) {
					this.nspAdjustedProbability = nspAdjustedProbability;
				}

				/**
				 * Live list of Peptide.Parameter entries, created on first call.
				 */
				public List<Parameter> getParameter() {
					if (parameter == null) {
						parameter = new ArrayList<Parameter>();
					}
					return this.parameter;
				}

				public void setPeptideGroupDesignator(String peptideGroupDesignator) {
					this.peptideGroupDesignator = peptideGroupDesignator;
				}

				/**
				 * Live list of parent-protein names, created on first call.
				 */
				public List<PeptideParentProtein> getPeptideParentProtein() {
					if (peptideParentProtein == null) {
						peptideParentProtein = new ArrayList<PeptideParentProtein>();
					}
					return this.peptideParentProtein;
				}

				public void setPeptideSequence(String peptideSequence) {
					this.peptideSequence = peptideSequence;
				}

				public void setWeight(double weight) {
					this.weight = weight;
				}

				/**
				 * An alternative sequence for the peptide, carrying its own modification records.
				 */
				public static class IndistinguishablePeptide implements Serializable {

					protected List<ModificationInfo> modificationInfo;
					protected String peptideSequence;

					public IndistinguishablePeptide() {
					}

					public List<ModificationInfo> getModificationInfo() {
						if (modificationInfo == null) {
							modificationInfo = new ArrayList<ModificationInfo>();
						}
						return this.modificationInfo;
					}

					public void setPeptideSequence(String peptideSequence) {
						this.peptideSequence = peptideSequence;
					}

					/**
					 * Same fields as Peptide.ModificationInfo, but a separate type nested under
					 * IndistinguishablePeptide.
					 */
					public static class ModificationInfo implements Serializable {

						protected List<ModAminoacidMass> modAminoacidMass;
						/**
						 * The terminal masses and the modified sequence are strings, so no numeric
						 * parsing or rounding happens here.
						 */
						protected String modCtermMass;
						protected String modifiedPeptide;
						protected String modNtermMass;

						public ModificationInfo() {
						}

						/**
						 * Live list, created on first call.
						 */
						public List<ModAminoacidMass> getModAminoacidMass() {
							if (modAminoacidMass == null) {
								modAminoacidMass = new ArrayList<ModAminoacidMass>();
							}
							return this.modAminoacidMass;
						}

						public void setModCtermMass(String modCtermMass) {
							this.modCtermMass = modCtermMass;
						}

						public void setModifiedPeptide(String modifiedPeptide) {
							this.modifiedPeptide = modifiedPeptide;
						}

						public void setModNtermMass(String modNtermMass) {
							this.modNtermMass = modNtermMass;
						}

						/**
						 * position and mass are strings, so a position such as "3" is not checked
						 * against the length of the peptide.
						 */
						public static class ModAminoacidMass implements Serializable {

							protected String mass;
							protected String position;

							public ModAminoacidMass() {
							}

							public void setMass(String mass) {
								this.mass = mass;
							}

							public void setPosition(String position) {
								this.position = position;
							}
						}
					}
				}

				/**
				 * A modification record attached directly to the peptide; its list holds this
				 * class's own ModAminoacidMass type.
				 */
				public static class ModificationInfo implements Serializable {

					protected List<ModAminoacidMass> modAminoacidMass;
					protected String modCtermMass;
					protected String modifiedPeptide;
					protected String modNtermMass;

					public ModificationInfo() {
					}

					/**
					 * Live list, created on first call; entries are appended through it.
					 */
					public List<ModAminoacidMass> getModAminoacidMass() {
						if (modAminoacidMass == null) {
							modAminoacidMass = new ArrayList<ModAminoacidMass>();
						}
						return this.modAminoacidMass;
					}

					public void setModCtermMass(String modCtermMass) {
						this.modCtermMass = modCtermMass;
					}

					public void setModifiedPeptide(String modifiedPeptide) {
						this.modifiedPeptide = modifiedPeptide;
					}

					public void setModNtermMass(String modNtermMass) {
						this.modNtermMass = modNtermMass;
					}

					public static class ModAminoacidMass implements Serializable {

						protected String mass;
						protected String position;

						public ModAminoacidMass() {
						}

						public void setMass(String mass) {
							this.mass = mass;
						}

						public void setPosition(String position) {
							this.position = position;
						}
					}
				}

				/**
				 * Same name, type and value shape as NameValueType, but a distinct class that
				 * serves as the element type of Peptide's parameter list.
				 */
				public static class Parameter implements Serializable {

					protected String name;
					protected String type;
					protected String value;

					public Parameter() {
					}

					public void setName(String name) {
						this.name = name;
					}

					public void setType(String type) {
						this.type = type;
					}

					public void setValue(String value) {
						this.value = value;
					}
				}

				/**
				 * Another protein the peptide maps to, recorded by name alone.
				 */
				public static class PeptideParentProtein implements Serializable {

					protected String proteinName;

					public PeptideParentProtein() {
					}

					public void setProteinName(String proteinName) {
						this.proteinName = proteinName;
					}
				}
			}
		}
	}

	/**
	 * Run-wide settings and counts; every field is written through its setter, and the double
	 * fields default to 0.0 when not set.
	 */
	public static class ProteinSummaryHeader implements Serializable {

		protected double initialMinPeptideProb;
		protected double minPeptideProbability;
		protected double minPeptideWeight;
		/**
		 * Five separate spectrum counts, numbered 1 to 5; each is an independent BigInteger, null
		 * until set, and no total is computed from them.
		 */
		protected BigInteger numInput1Spectra;
		protected BigInteger numInput2Spectra;
		protected BigInteger numInput3Spectra;
		protected BigInteger numInput4Spectra;
		protected BigInteger numInput5Spectra;
		/**
		 * A double, so fractional estimates such as 12.5 are kept.
		 */
		protected double numPredictedCorrectProts;
		protected String organism;
		protected ProgramDetails programDetails;
		protected String referenceDatabase;
		protected String residueSubstitutionList;
		protected String sampleEnzyme;
		/**
		 * sourceFiles, sourceFilesAlt and the winCyg strings are independent; setting one does not
		 * update the others.
		 */
		protected String sourceFiles;
		protected String sourceFilesAlt;
		protected String sourceFileXtn;
		/**
		 * A double, unlike the BigInteger input counts, and no relation between them is enforced.
		 */
		protected double totalNoSpectrumIds;
		protected String winCygReferenceDatabase;
		protected String winCygSourceFiles;

		public ProteinSummaryHeader() {
		}

		public void setInitialMinPeptideProb(double initialMinPeptideProb) {
			this.initialMinPeptideProb = initialMinPeptideProb;
		}

		public void setMinPeptideProbability(double minPeptideProbability) {
			this.minPeptideProbability = minPeptideProbability;
		}

		public void setMinPeptideWeight(double minPeptideWeight) {
			this.minPeptideWeight = minPeptideWeight;
		}

		public void setNumInput1Spectra(BigInteger numInput1Spectra) {
			this.numInput1Spectra = numInput1Spectra;
		}

		public void setNumInput2Spectra(BigInteger numInput2Spectra) {
			this.numInput2Spectra = numInput2Spectra;
		}

		public void setNumInput3Spectra(BigInteger numInput3Spectra) {
			this.numInput3Spectra = numInput3Spectra;
		}

		public void setNumInput4Spectra(BigInteger numInput4Spectra) {
			this.numInput4Spectra = numInput4Spectra;
		}

		public void setNumInput5Spectra(BigInteger numInput5Spectra) {
			this.numInput5Spectra = numInput5Spectra;
		}

		public void setNumPredictedCorrectProts(double numPredictedCorrectProts) {
			this.numPredictedCorrectProts = numPredictedCorrectProts;
		}

		public void setOrganism(String organism) {
			this.organism = organism;
		}

		/**
		 * Attaches the program details object whole; the field stays null until this is called.
		 */
		public void setProgramDetails(ProgramDetails programDetails) {
			this.programDetails = programDetails;
		}

		public void setReferenceDatabase(String referenceDatabase) {
			this.referenceDatabase = referenceDatabase;
		}

		public void setResidueSubstitutionList(String residueSubstitutionList) {
			this.residueSubstitutionList = residueSubstitutionList;
		}

		public void setSampleEnzyme(String sampleEnzyme) {
			this.sampleEnzyme = sampleEnzyme;
		}

		public void setSourceFiles(String sourceFiles) {
			this.sourceFiles = sourceFiles;
		}

		public void setSourceFilesAlt(String sourceFilesAlt) {
			this.sourceFilesAlt = sourceFilesAlt;
		}

		public void setSourceFileXtn(String sourceFileXtn) {
			this.sourceFileXtn = sourceFileXtn;
		}

		public void setTotalNoSpectrumIds(double totalNoSpectrumIds) {
			this.totalNoSpectrumIds = totalNoSpectrumIds;
		}

		public void setWinCygReferenceDatabase(String winCygReferenceDatabase) {
			this.winCygReferenceDatabase = winCygReferenceDatabase;
		}

		public void setWinCygSourceFiles(String winCygSourceFiles) {
			this.winCygSourceFiles = winCygSourceFiles;
		}

		/**
		 * Program name, version and run time plus one untyped payload, attached to the header.
		 */
		public static class ProgramDetails implements Serializable {

			protected String analysis;
			/**
			 * Follows the same untyped-payload rule as AnalysisSummary.any: callers cast it back
			 * themselves, and it must be serializable for this object to serialize.
			 */
			protected Object any;
			protected XMLGregorianCalendar time;
			protected String version;

			public ProgramDetails() {
			}

			public void setAnalysis(String analysis) {
				this.analysis = analysis;
			}

			public void setAny(Object any) {
				this.any = any;
			}

			public void setTime(XMLGregorianCalendar time) {
				this.time = time;
			}

			public void setVersion(String version) {
				this.version = version;
			}
		}
	}
}
