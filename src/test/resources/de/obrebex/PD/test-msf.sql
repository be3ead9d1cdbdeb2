-- A small .msf (Proteome Discoverer result database) for the PD table tests.
-- Key columns come first, in the order of the table class constructors. A statement ends with ';'
-- at the end of a line.
CREATE TABLE ProcessingNodes (ProcessingNodeNumber INTEGER PRIMARY KEY, ProcessingNodeID INTEGER,
  NodeName TEXT, FriendlyName TEXT);
INSERT INTO ProcessingNodes VALUES (1, 10, 'MascotNode', 'Mascot'), (2, 11, 'SequestNode', 'SEQUEST'),
  (3, 12, 'SpectrumFilesNode', 'Spectrum Files');

CREATE TABLE ProcessingNodeScores (ProcessingNodeID INTEGER, ScoreID INTEGER, ScoreName TEXT,
  FriendlyName TEXT);
INSERT INTO ProcessingNodeScores VALUES (10, 5, 'IonScore', 'Ions Score'), (11, 7, 'XCorr', 'XCorr');

CREATE TABLE Proteins (ProteinID INTEGER PRIMARY KEY, Sequence TEXT);
INSERT INTO Proteins VALUES (1, 'MPEPTIDEKAGR'), (2, 'MSAMPLERK'), (3, 'MQQQK');

CREATE TABLE SpectrumHeaders (SpectrumID INTEGER PRIMARY KEY, FirstScan INTEGER, Charge INTEGER);
INSERT INTO SpectrumHeaders VALUES (100, 1201, 2), (101, 1305, 3);

CREATE TABLE Peptides (ProcessingNodeNumber INTEGER, PeptideID INTEGER, SpectrumID INTEGER,
  TotalIonsCount INTEGER, MatchedIonsCount INTEGER, ConfidenceLevel INTEGER, SearchEngineRank INTEGER,
  Sequence TEXT, Annotation TEXT, UniquePeptideSequenceID INTEGER, MissedCleavages INTEGER,
  PRIMARY KEY (ProcessingNodeNumber, PeptideID));
INSERT INTO Peptides VALUES (1, 1, 100, 22, 9, 3, 1, 'PEPTIDEK', '', 1, 0),
  (1, 2, 101, 30, 12, 2, 1, 'SAMPLERK', '', 2, 1),
  (2, 3, 100, 24, 10, 3, 1, 'PEPTIDEK', '', 1, 0);

CREATE TABLE PeptideScores (ProcessingNodeNumber INTEGER, PeptideID INTEGER, ScoreID INTEGER,
  ProcessingNodeID INTEGER, ScoreValue REAL);
INSERT INTO PeptideScores VALUES (1, 1, 5, 10, 45.2), (1, 2, 5, 10, 38.0), (2, 3, 7, 11, 2.75);

CREATE TABLE PeptidesProteins (ProcessingNodeNumber INTEGER, PeptideID INTEGER, ProteinID INTEGER);
INSERT INTO PeptidesProteins VALUES (1, 1, 1), (1, 1, 2), (1, 2, 2), (2, 3, 1);

CREATE TABLE PeptidesTerminalModifications (ProcessingNodeNumber INTEGER, PeptideID INTEGER,
  TerminalModificationID INTEGER);
INSERT INTO PeptidesTerminalModifications VALUES (1, 1, 4);

CREATE TABLE PrecursorIonQuanResultsSearchSpectra (ProcessingNodeNumber INTEGER, QuanResultID INTEGER,
  SearchSpectrumID INTEGER);
INSERT INTO PrecursorIonQuanResultsSearchSpectra VALUES (1, 5, 100), (2, 6, 101);

CREATE TABLE CustomDataFields (FieldID INTEGER PRIMARY KEY, DisplayName TEXT);
INSERT INTO CustomDataFields VALUES (1, 'q-Value'), (2, 'PEP');

CREATE TABLE CustomDataPeptides (FieldID INTEGER, PeptideID INTEGER, FieldValue TEXT);
INSERT INTO CustomDataPeptides VALUES (1, 1, '0.01'), (2, 1, '0.002'), (1, 2, '0.05');

CREATE TABLE AminoAcids (AminoAcidID INTEGER PRIMARY KEY, AminoAcidName TEXT, OneLetterCode TEXT);
INSERT INTO AminoAcids VALUES (2, 'Cysteine', 'C'), (13, 'Methionine', 'M');

CREATE TABLE AminoAcidModifications (AminoAcidModificationID INTEGER PRIMARY KEY,
  ModificationName TEXT, DeltaMass REAL, Substitution TEXT, LeavingGroup TEXT, Abbreviation TEXT,
  PositionType INTEGER, IsActive INTEGER, DeltaAverageMass REAL, UnimodAccession INTEGER,
  IsSubstitution INTEGER);
INSERT INTO AminoAcidModifications VALUES
  (4, 'Oxidation', 15.994915, 'O', '', 'Oxidation', 1, 1, 15.9994, 35, 0),
  (8, 'Carbamidomethyl', 57.021464, 'H(3)C(2)NO', '', 'Carbamidomethyl', 1, 1, 57.0513, 4, 0);

CREATE TABLE AminoAcidModificationsAminoAcids (AminoAcidModificationID INTEGER, AminoAcidID INTEGER,
  Classification INTEGER);
INSERT INTO AminoAcidModificationsAminoAcids VALUES (4, 13, 1), (8, 2, 0);

CREATE TABLE AminoAcidModificationsAminoAcidsNL (AminoAcidModificationID INTEGER, AminoAcidID INTEGER,
  NeutralLossID INTEGER);
INSERT INTO AminoAcidModificationsAminoAcidsNL VALUES (4, 13, 1), (8, 2, 0);

CREATE TABLE AminoAcidModificationsNeutralLosses (NeutralLossID INTEGER PRIMARY KEY,
  AminoAcidModificationID INTEGER, Name TEXT, MonoisotopicMass REAL, AverageMass REAL);
INSERT INTO AminoAcidModificationsNeutralLosses VALUES (1, 4, 'CH4SO', 63.998285, 64.1069);

CREATE TABLE ProcessingNodeParameters (ProcessingNodeNumber INTEGER, ParameterName TEXT,
  FriendlyName TEXT, ProcessingNodeID INTEGER, IntendedPurpose INTEGER, PurposeDetails TEXT,
  Hidden INTEGER, Advanced INTEGER, Category TEXT, Position INTEGER, ParameterValue TEXT,
  ValueDisplayString TEXT);
INSERT INTO ProcessingNodeParameters VALUES
  (1, 'FastaDatabase', 'Protein Database', 10, 0, '', 0, 0, '1. Input Data', 0, '1', 'test.fasta'),
  (1, 'Instrument', 'Instrument', 10, 2, 'MascotPurposeDetails', 0, 0, '2. Scoring', 1, 'ESI-TRAP',
   'ESI-TRAP'),
  (1, 'DefaultFalseDiscoveryRateCalculator', 'Default FDR Calculator', 10, 0, '', 1, 1, 'FDR', 2,
   '0f4b6a82-8c3e-4e7a-9d1b-2c5e7f9a1b3d', 'Standard'),
  (2, 'FragmentTolerance', 'Fragment Mass Tolerance', 11, 3, 'SequestPurposeDetails', 0, 0,
   '2. Tolerances', 0, '0.8 Da', '0.8 Da'),
  (2, 'DynMod_1', 'Dynamic Modification', 11, 0, '', 0, 0, '3. Dynamic Modification', 1,
   'Oxidation / +15.995 Da (M)#4', 'Oxidation / +15.995 Da (M)'),
  (3, 'SpectrumFileNames', 'File Name(s)', 12, 0, '', 0, 0, '1. Input Data', 0, '1;2',
   'run1.raw;run2.raw');

CREATE TABLE FastaFiles (FastaFileID INTEGER PRIMARY KEY, FileName TEXT);
INSERT INTO FastaFiles VALUES (1, 'test.fasta');

CREATE TABLE FileInfos (FileID INTEGER PRIMARY KEY, FileName TEXT);
INSERT INTO FileInfos VALUES (1, 'run1.raw'), (2, 'run2.raw');

-- the spectra tests insert the zipped spectrum XML rows
CREATE TABLE Spectra (UniqueSpectrumID INTEGER PRIMARY KEY, Spectrum BLOB, SpectrumHashCode INTEGER);
CREATE TABLE ReferenceSpectra (ReferenceSpectrumId INTEGER PRIMARY KEY, PeptideID INTEGER,
  Spectrum BLOB, SpectrumHashCode INTEGER);
