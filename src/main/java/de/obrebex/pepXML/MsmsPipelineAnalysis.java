/*
 * Models one analysis document as nested objects. The root holds analysis summaries, an optional
 * dataset derivation and run summaries; each run holds timestamps, search summaries and spectrum
 * queries; each query holds search results, then hits, then per-hit proteins, analysis results and
 * modification info. Children are attached by adding to the live lists that the get methods create
 * on first call, while scalar attributes are only written through setters and never read back or
 * checked here. Nothing in these classes links ids across branches, such as a search result's
 * searchId to a search summary's searchId; that matching is left to whoever fills and reads the
 * tree.
 */
package de.obrebex.pepXML;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The top of the tree. Its two lists are independent, so this class never refers from a run
 * summary to an analysis summary by position or id.
 */
public class MsmsPipelineAnalysis {

	protected List<AnalysisSummary> analysisSummary;
	protected List<MsmsRunSummary> msmsRunSummary;
	protected DatasetDerivation datasetDerivation;
	/**
	 * Keeps the object passed to setDate and stays null until that call.
	 */
	protected XMLGregorianCalendar date;
	protected String name;
	protected String summaryXml;

	/**
	 * Creates the list on first call and returns the same instance afterwards, so entries added by
	 * one caller are seen by every later caller. With no list setter, this is the only way to
	 * populate it.
	 */
	public List<AnalysisSummary> getAnalysisSummary() {
		if (analysisSummary == null) {
			analysisSummary = new ArrayList<AnalysisSummary>();
		}
		return this.analysisSummary;
	}

	public List<MsmsRunSummary> getMsmsRunSummary() {
		if (msmsRunSummary == null) {
			msmsRunSummary = new ArrayList<MsmsRunSummary>();
		}
		return this.msmsRunSummary;
	}

	public void setDatasetDerivation(DatasetDerivation value) {
		this.datasetDerivation = value;
	}

	public void setDate(XMLGregorianCalendar value) {
		this.date = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setSummaryXml(String value) {
		this.summaryXml = value;
	}

	/**
	 * Records an analysis name, time and version; all three are references that stay null if
	 * unset.
	 */
	public static class AnalysisSummary {

		protected String analysis;
		protected XMLGregorianCalendar time;
		protected String version;

		public void setAnalysis(String value) {
			this.analysis = value;
		}

		public void setTime(XMLGregorianCalendar value) {
			this.time = value;
		}

		public void setVersion(String value) {
			this.version = value;
		}
	}

	/**
	 * A generation number plus a list of data filters. The list is an ArrayList, so it keeps the
	 * order in which filters were added.
	 */
	public static class DatasetDerivation {

		protected List<DataFilter> dataFilter;
		/**
		 * A BigInteger has no overflow limit, but this field stays null rather than zero when
		 * never set.
		 */
		protected BigInteger generationNo;

		public List<DataFilter> getDataFilter() {
			if (dataFilter == null) {
				dataFilter = new ArrayList<DataFilter>();
			}
			return this.dataFilter;
		}

		public void setGenerationNo(BigInteger value) {
			this.generationNo = value;
		}

		/**
		 * One filter entry. parentFile and windowsParent are two separate strings, and nothing
		 * here keeps them consistent.
		 */
		public static class DataFilter {

			protected String description;
			protected BigInteger number;
			protected String parentFile;
			protected String windowsParent;

			public void setDescription(String value) {
				this.description = value;
			}

			public void setNumber(BigInteger value) {
				this.number = value;
			}

			public void setParentFile(String value) {
				this.parentFile = value;
			}

			public void setWindowsParent(String value) {
				this.windowsParent = value;
			}
		}
	}

	/**
	 * One run: instrument description strings, raw data info and an optional enzyme, plus three
	 * independent child lists that are each created lazily.
	 */
	public static class MsmsRunSummary {

		protected List<AnalysisTimestamp> analysisTimestamp;
		protected List<SearchSummary> searchSummary;
		protected List<SpectrumQuery> spectrumQuery;
		protected String baseName;
		protected String msDetector;
		protected String msIonization;
		protected String msManufacturer;
		protected String msMassAnalyzer;
		protected String msModel;
		protected String rawData;
		protected String rawDataType;
		/**
		 * Holds a single object rather than a list, so a second call to setSampleEnzyme replaces
		 * the first.
		 */
		protected SampleEnzyme sampleEnzyme;

		public List<AnalysisTimestamp> getAnalysisTimestamp() {
			if (analysisTimestamp == null) {
				analysisTimestamp = new ArrayList<AnalysisTimestamp>();
			}
			return this.analysisTimestamp;
		}

		public List<SearchSummary> getSearchSummary() {
			if (searchSummary == null) {
				searchSummary = new ArrayList<SearchSummary>();
			}
			return this.searchSummary;
		}

		/**
		 * Uses the same lazy pattern. Each SpectrumQuery added here carries its own search
		 * results, so a run's hits are reached through this list.
		 */
		public List<SpectrumQuery> getSpectrumQuery() {
			if (spectrumQuery == null) {
				spectrumQuery = new ArrayList<SpectrumQuery>();
			}
			return this.spectrumQuery;
		}

		public void setBaseName(String value) {
			this.baseName = value;
		}

		public void setMsDetector(String value) {
			this.msDetector = value;
		}

		public void setMsIonization(String value) {
			this.msIonization = value;
		}

		public void setMsManufacturer(String value) {
			this.msManufacturer = value;
		}

		public void setMsMassAnalyzer(String value) {
			this.msMassAnalyzer = value;
		}

		public void setMsModel(String value) {
			this.msModel = value;
		}

		public void setRawData(String value) {
			this.rawData = value;
		}

		public void setRawDataType(String value) {
			this.rawDataType = value;
		}

		public void setSampleEnzyme(SampleEnzyme value) {
			this.sampleEnzyme = value;
		}

		/**
		 * Ties an analysis name and time to a numeric id. The id is a primitive long, so an unset
		 * id reads as 0 and cannot be told apart from a real 0.
		 */
		public static class AnalysisTimestamp {

			protected String analysis;
			protected long id;
			protected XMLGregorianCalendar time;

			public void setAnalysis(String value) {
				this.analysis = value;
			}

			public void setId(long value) {
				this.id = value;
			}

			public void setTime(XMLGregorianCalendar value) {
				this.time = value;
			}
		}

		/**
		 * An enzyme description with a lazily created list of specificity rules. independent is a
		 * primitive boolean and reads false when never set.
		 */
		public static class SampleEnzyme {

			protected List<Specificity> specificity;
			protected String description;
			protected String fidelity;
			protected boolean independent;
			protected String name;

			public List<Specificity> getSpecificity() {
				if (specificity == null) {
					specificity = new ArrayList<Specificity>();
				}
				return this.specificity;
			}

			public void setDescription(String value) {
				this.description = value;
			}

			public void setFidelity(String value) {
				this.fidelity = value;
			}

			public void setIndependent(boolean value) {
				this.independent = value;
			}

			public void setName(String value) {
				this.name = value;
			}

			/**
			 * One rule made of cut, noCut and sense strings, and a minSpacing BigInteger that
			 * stays null if unset.
			 */
			public static class Specificity {

				protected String cut;
				protected BigInteger minSpacing;
				protected String noCut;
				protected String sense;

				public void setCut(String value) {
					this.cut = value;
				}

				public void setMinSpacing(BigInteger value) {
					this.minSpacing = value;
				}

				public void setNoCut(String value) {
					this.noCut = value;
				}

				public void setSense(String value) {
					this.sense = value;
				}
			}
		}

		/**
		 * Settings for one search: four lazily created lists (residue modifications, terminal
		 * modifications, name/value parameters and sequence constraints) plus single-valued
		 * settings.
		 */
		public static class SearchSummary {

			protected List<AminoacidModification> aminoacidModification;
			protected List<NameValueType> parameter;
			protected List<SequenceSearchConstraint> sequenceSearchConstraint;
			protected List<TerminalModification> terminalModification;
			protected String baseName;
			protected EnzymaticSearchConstraint enzymaticSearchConstraint;
			/**
			 * Both mass types use MassType, so each is AVERAGE, MONOISOTOPIC, or null when unset.
			 */
			protected MassType fragmentMassType;
			protected String outData;
			protected String outDataType;
			protected MassType precursorMassType;
			protected SearchDatabase searchDatabase;
			protected EngineType searchEngine;
			/**
			 * A primitive long that reads 0 until set. SearchResult carries a searchId of the same
			 * type, and matching the two is left to callers.
			 */
			protected long searchId;

			public List<AminoacidModification> getAminoacidModification() {
				if (aminoacidModification == null) {
					aminoacidModification = new ArrayList<AminoacidModification>();
				}
				return this.aminoacidModification;
			}

			/**
			 * Holds arbitrary name/value pairs. Because it is a plain list, insertion order is
			 * kept and duplicate names are allowed.
			 */
			public List<NameValueType> getParameter() {
				if (parameter == null) {
					parameter = new ArrayList<NameValueType>();
				}
				return this.parameter;
			}

			public List<SequenceSearchConstraint> getSequenceSearchConstraint() {
				if (sequenceSearchConstraint == null) {
					sequenceSearchConstraint = new ArrayList<SequenceSearchConstraint>();
				}
				return this.sequenceSearchConstraint;
			}

			public List<TerminalModification> getTerminalModification() {
				if (terminalModification == null) {
					terminalModification = new ArrayList<TerminalModification>();
				}
				return this.terminalModification;
			}

			public void setBaseName(String value) {
				this.baseName = value;
			}

			public void setEnzymaticSearchConstraint(EnzymaticSearchConstraint value) {
				this.enzymaticSearchConstraint = value;
			}

			public void setFragmentMassType(MassType value) {
				this.fragmentMassType = value;
			}

			public void setOutData(String value) {
				this.outData = value;
			}

			public void setOutDataType(String value) {
				this.outDataType = value;
			}

			public void setPrecursorMassType(MassType value) {
				this.precursorMassType = value;
			}

			public void setSearchDatabase(SearchDatabase value) {
				this.searchDatabase = value;
			}

			public void setSearchEngine(EngineType value) {
				this.searchEngine = value;
			}

			public void setSearchId(long value) {
				this.searchId = value;
			}

			/**
			 * mass is a float, while massdiff, binary and variable are kept as strings, so these
			 * classes do no numeric or flag parsing of them.
			 */
			public static class AminoacidModification {

				protected String aminoacid;
				protected String binary;
				protected String description;
				protected float mass;
				protected String massdiff;
				protected String peptideTerminus;
				protected String symbol;
				protected String variable;

				public void setAminoacid(String value) {
					this.aminoacid = value;
				}

				public void setBinary(String value) {
					this.binary = value;
				}

				public void setDescription(String value) {
					this.description = value;
				}

				public void setMass(float value) {
					this.mass = value;
				}

				public void setMassdiff(String value) {
					this.massdiff = value;
				}

				public void setPeptideTerminus(String value) {
					this.peptideTerminus = value;
				}

				public void setSymbol(String value) {
					this.symbol = value;
				}

				public void setVariable(String value) {
					this.variable = value;
				}
			}

			/**
			 * Both counts are BigInteger and stay null if never set, so a missing limit differs
			 * from a limit of zero.
			 */
			public static class EnzymaticSearchConstraint {

				protected String enzyme;
				protected BigInteger maxNumInternalCleavages;
				protected BigInteger minNumberTermini;

				public void setEnzyme(String value) {
					this.enzyme = value;
				}

				public void setMaxNumInternalCleavages(BigInteger value) {
					this.maxNumInternalCleavages = value;
				}

				public void setMinNumberTermini(BigInteger value) {
					this.minNumberTermini = value;
				}
			}

			/**
			 * Database identity, sizes and locations. Only databaseReleaseDate and the two size
			 * counts are typed; the rest are strings stored as given.
			 */
			public static class SearchDatabase {

				protected String databaseName;
				protected XMLGregorianCalendar databaseReleaseDate;
				protected String databaseReleaseIdentifier;
				protected String localPath;
				protected String origDatabaseUrl;
				protected BigInteger sizeInDbEntries;
				protected BigInteger sizeOfResidues;
				protected String type;
				protected String url;

				public void setDatabaseName(String value) {
					this.databaseName = value;
				}

				public void setDatabaseReleaseDate(XMLGregorianCalendar value) {
					this.databaseReleaseDate = value;
				}

				public void setDatabaseReleaseIdentifier(String value) {
					this.databaseReleaseIdentifier = value;
				}

				public void setLocalPath(String value) {
					this.localPath = value;
				}

				public void setOrigDatabaseUrl(String value) {
					this.origDatabaseUrl = value;
				}

				public void setSizeInDbEntries(BigInteger value) {
					this.sizeInDbEntries = value;
				}

				public void setSizeOfResidues(BigInteger value) {
					this.sizeOfResidues = value;
				}

				public void setType(String value) {
					this.type = value;
				}

				/**
				 * Named setURL but writes the url field, so callers must use this exact name.
				 */
				public void setURL(String value) {
					this.url = value;
				}
			}

			public static class SequenceSearchConstraint {

				protected String sequence;

				public void setSequence(String value) {
					this.sequence = value;
				}
			}

			/**
			 * Close to AminoacidModification, but it has terminus and proteinTerminus in place of
			 * aminoacid and peptideTerminus, and no binary field.
			 */
			public static class TerminalModification {

				protected String description;
				protected float mass;
				protected String massdiff;
				protected String proteinTerminus;
				protected String symbol;
				protected String terminus;
				protected String variable;

				public void setDescription(String value) {
					this.description = value;
				}

				public void setMass(float value) {
					this.mass = value;
				}

				public void setMassdiff(String value) {
					this.massdiff = value;
				}

				public void setProteinTerminus(String value) {
					this.proteinTerminus = value;
				}

				public void setSymbol(String value) {
					this.symbol = value;
				}

				public void setTerminus(String value) {
					this.terminus = value;
				}

				public void setVariable(String value) {
					this.variable = value;
				}
			}
		}

		/**
		 * One queried spectrum: scan range, index, charge, masses and retention time, plus its
		 * lazily created list of search results.
		 */
		public static class SpectrumQuery {

			protected List<SearchResult> searchResult;
			protected ActivationMethodType activationMethod;
			/**
			 * A BigInteger, so it is null when unset, unlike the long scan fields and float
			 * masses, which read 0.
			 */
			protected BigInteger assumedCharge;
			/**
			 * startScan and endScan are set independently, and nothing here compares them.
			 */
			protected long endScan;
			protected long index;
			protected float precursorNeutralMass;
			protected float retentionTimeSec;
			protected String searchSpecification;
			protected String spectrum;
			protected long startScan;

			public List<SearchResult> getSearchResult() {
				if (searchResult == null) {
					searchResult = new ArrayList<SearchResult>();
				}
				return this.searchResult;
			}

			public void setActivationMethod(ActivationMethodType value) {
				this.activationMethod = value;
			}

			public void setAssumedCharge(BigInteger value) {
				this.assumedCharge = value;
			}

			public void setEndScan(long value) {
				this.endScan = value;
			}

			public void setIndex(long value) {
				this.index = value;
			}

			public void setPrecursorNeutralMass(float value) {
				this.precursorNeutralMass = value;
			}

			public void setRetentionTimeSec(float value) {
				this.retentionTimeSec = value;
			}

			public void setSearchSpecification(String value) {
				this.searchSpecification = value;
			}

			public void setSpectrum(String value) {
				this.spectrum = value;
			}

			public void setStartScan(long value) {
				this.startScan = value;
			}

			/**
			 * Groups the hits of one search for this spectrum; searchId is a primitive long and
			 * reads 0 until set.
			 */
			public static class SearchResult {

				protected List<SearchHit> searchHit;
				protected long searchId;

				public List<SearchHit> getSearchHit() {
					if (searchHit == null) {
						searchHit = new ArrayList<SearchHit>();
					}
					return this.searchHit;
				}

				public void setSearchId(long value) {
					this.searchId = value;
				}

				/**
				 * One candidate match. Scalar attributes are set one by one. Alternative proteins,
				 * analysis results, parameters and scores go into four separate lazy lists, and
				 * modification info is a single optional object.
				 */
				public static class SearchHit {

					protected List<AlternativeProtein> alternativeProtein;
					protected List<AnalysisResult> analysisResult;
					/**
					 * parameter and searchScore share the NameValueType element type but are
					 * distinct lists, so an entry added to one is not visible in the other.
					 */
					protected List<NameValueType> parameter;
					protected List<NameValueType> searchScore;
					protected float calcNeutralPepMass;
					protected String calcPI;
					protected long hitRank;
					/**
					 * Held as a BigInteger rather than a boolean, so any integer value, or null,
					 * can be stored.
					 */
					protected BigInteger isRejected;
					protected String massdiff;
					protected ModificationInfo modificationInfo;
					protected BigInteger numMatchedIons;
					protected BigInteger numMissedCleavages;
					protected BigInteger numTolTerm;
					protected long numTotProteins;
					protected String peptide;
					protected String peptideNextAa;
					protected String peptidePrevAa;
					protected String protein;
					protected String proteinDescr;
					/**
					 * A double, while calcNeutralPepMass above is a float, so the two keep
					 * different precision.
					 */
					protected double proteinMw;
					protected BigInteger totNumIons;

					public List<AlternativeProtein> getAlternativeProtein() {
						if (alternativeProtein == null) {
							alternativeProtein = new ArrayList<AlternativeProtein>();
						}
						return this.alternativeProtein;
					}

					public List<AnalysisResult> getAnalysisResult() {
						if (analysisResult == null) {
							analysisResult = new ArrayList<AnalysisResult>();
						}
						return this.analysisResult;
					}

					public List<NameValueType> getParameter() {
						if (parameter == null) {
							parameter = new ArrayList<NameValueType>();
						}
						return this.parameter;
					}

					public List<NameValueType> getSearchScore() {
						if (searchScore == null) {
							searchScore = new ArrayList<NameValueType>();
						}
						return this.searchScore;
					}

					public void setCalcNeutralPepMass(float value) {
						this.calcNeutralPepMass = value;
					}

					public void setCalcPI(String value) {
						this.calcPI = value;
					}

					public void setHitRank(long value) {
						this.hitRank = value;
					}

					public void setIsRejected(BigInteger value) {
						this.isRejected = value;
					}

					public void setMassdiff(String value) {
						this.massdiff = value;
					}

					public void setModificationInfo(ModificationInfo value) {
						this.modificationInfo = value;
					}

					public void setNumMatchedIons(BigInteger value) {
						this.numMatchedIons = value;
					}

					public void setNumMissedCleavages(BigInteger value) {
						this.numMissedCleavages = value;
					}

					public void setNumTolTerm(BigInteger value) {
						this.numTolTerm = value;
					}

					public void setNumTotProteins(long value) {
						this.numTotProteins = value;
					}

					public void setPeptide(String value) {
						this.peptide = value;
					}

					public void setPeptideNextAa(String value) {
						this.peptideNextAa = value;
					}

					public void setPeptidePrevAa(String value) {
						this.peptidePrevAa = value;
					}

					public void setProtein(String value) {
						this.protein = value;
					}

					public void setProteinDescr(String value) {
						this.proteinDescr = value;
					}

					public void setProteinMw(double value) {
						this.proteinMw = value;
					}

					public void setTotNumIons(BigInteger value) {
						this.totNumIons = value;
					}

					/**
					 * Repeats SearchHit's protein-related fields (protein, description,
					 * neighbouring residues, numTolTerm and molecular weight) for each additional
					 * protein entry.
					 */
					public static class AlternativeProtein {

						protected BigInteger numTolTerm;
						protected String peptideNextAa;
						protected String peptidePrevAa;
						protected String protein;
						protected String proteinDescr;
						protected double proteinMw;

						public void setNumTolTerm(BigInteger value) {
							this.numTolTerm = value;
						}

						public void setPeptideNextAa(String value) {
							this.peptideNextAa = value;
						}

						public void setPeptidePrevAa(String value) {
							this.peptidePrevAa = value;
						}

						public void setProtein(String value) {
							this.protein = value;
						}

						public void setProteinDescr(String value) {
							this.proteinDescr = value;
						}

						public void setProteinMw(double value) {
							this.proteinMw = value;
						}
					}

					/**
					 * Pairs an analysis name with a numeric id; this class holds no result
					 * payload.
					 */
					public static class AnalysisResult {

						protected String analysis;
						protected long id;

						public void setAnalysis(String value) {
							this.analysis = value;
						}

						public void setId(long value) {
							this.id = value;
						}
					}

					/**
					 * Per-hit modifications: a modified peptide string, N- and C-terminal masses
					 * as doubles that read 0.0 if unset, and a lazy list of residue masses.
					 */
					public static class ModificationInfo {

						protected List<ModAminoacidMass> modAminoacidMass;
						protected double modCtermMass;
						protected String modifiedPeptide;
						protected double modNtermMass;

						public List<ModAminoacidMass> getModAminoacidMass() {
							if (modAminoacidMass == null) {
								modAminoacidMass = new ArrayList<ModAminoacidMass>();
							}
							return this.modAminoacidMass;
						}

						public void setModCtermMass(double value) {
							this.modCtermMass = value;
						}

						public void setModifiedPeptide(String value) {
							this.modifiedPeptide = value;
						}

						public void setModNtermMass(double value) {
							this.modNtermMass = value;
						}

						/**
						 * A mass at a position. position is a BigInteger that stays null if unset,
						 * and nothing here checks it against the peptide length.
						 */
						public static class ModAminoacidMass {

							protected double mass;
							protected BigInteger position;

							public void setMass(double value) {
								this.mass = value;
							}

							public void setPosition(BigInteger value) {
								this.position = value;
							}
						}
					}
				}
			}
		}
	}
}
