package de.obrebex.BaseLib.Fasta;

/**
 * Sample header lines, one or more per format that FASTALineParser distinguishes.
 */
public class FastaExamples
{
    /**
     * All ">gi|" lines go to parseNCBI. These three have no '[', so their description stays null;
     * the PIR and ref examples do contain '['.
     */
    public static final String GI_EMBL_EX = ">gi|142864|emb|M10040.1|BACDNAE B.subtilis dnaE gene encoding DNA primase";
    public static final String GI_DDBJ_EX = ">gi|142864|dbj|M10040.1|BACDNAE B.subtilis dnaE gene encoding DNA primase";
    public static final String GI_GB_EX = ">gi|142864|gb|M10040.1|BACDNAE B.subtilis dnaE gene encoding DNA primase, complete cds";
    public static final String GI_PIR_EX = ">gi|70561|pir||MYHO myoglobin - horse_i|418678|pir||MYHOZ myoglobin - common zebra (tentative sequence) [MASS=16950]";
    public static final String GI_REF_EX = ">gi|156766050|ref|NP_612429.2| protein AHNAK2 [Homo sapiens]";
    public static final String GI_SP_EX = ">gi|129295|sp|P01013|OVAX_CHICK GENE X PROTEIN (OVALBUMIN-RELATED)";
    // UniProt
    public static final String TREMBL_EX = ">tr|sB9EJC2|B9EJC2_HUMAN FLJ44817 protein OS=Homo sapiens GN=FLJ44817 PE=2 SV=1";
    // swissProt example
    public static final String SWISS_PROT_EX1 = ">sp|43495|108_SOLLC Protein 108 precursor - Solanum lycopersicum (Tomato) (Lycopersicon esculentum)";
    public static final String SWISS_PROT_EX2 = ">43495|108_SOLLC Protein 108 precursor - Solanum lycopersicum (Tomato) (Lycopersicon esculentum)";

    /**
     * Same value as GI_SP_EX.
     */
    public static final String FASTA_EX = ">gi|129295|sp|P01013|OVAX_CHICK GENE X PROTEIN (OVALBUMIN-RELATED)";
    public static final String MSIPI_EX = ">MSIPI:IPI00000001.2| Gene_Symbol=STAU1 Isoform Long of Double-stranded RNA-bin ding protein Staufen homolog 1 lng=577 # CON[595,R,359,A] #";
    // >IPI:IPI00685094.1|SWISS-PROT:2KIJ2|ENSEMBL:ENSBTAP00000028878|REFSE:NP_001073825;XP_593190 Tax_Id=9913 Gene_Symbol=MGC137286;LOC515210 Uncharacterized protein C1orf156 homolog
    public static final String IPI_EX = ">IPI:IPI00685094.1|SWISS-PROT:2KIJ2|ENSEMBL:ENSBTAP00000028878|REFSE:NP_001073825;XP_593190 Tax_Id=9913 Gene_Symbol=MGC137286;LOC515210 Uncharacterized protein C1orf156 homolog";
    // >UniRef100_4U9M9 Cluster: 104 kDa microneme-rhoptry antigen precursor; n=1; Theileria annulata|Rep: 104 kDa microneme-rhoptry antigen precursor - Theileria annulata
    public static final String UniRef100_EX = ">UniRef100_4U9M9 Cluster: 104 kDa microneme-rhoptry antigen precursor; n=1; Theileria annulata|Rep: 104 kDa microneme-rhoptry antigen precursor - Theileria annulata";
    /**
     * Has no ':', so parseUniRef100 leaves description unset.
     */
    public static final String UniRef100_EX2 = ">UniRef100_A5DI11 Elongation factor 2 n=1 Tax=Pichia guilliermondii RepID=EF2_PICGU";
    /**
     * Its first '-' falls inside the protein name, not before the organism.
     */
    public static final String MSDB_EX = ">CBMS Ubiuinol-cytochrome-c reductase (EC 1.10.2.2) cytochrome b - mouse mitochondrion";
    public static final String CUST_RULE_A_PIPE_SEP = ">tr|18FC3|18FC3_HALWD IS1341-type transposase - Haloquadratum walsbyi (strain DSM 16790).";
    public static final String CUST_RULE_B_SPACE_SEP = ">HP0001 hypothetical protein {Helicobacter pylori 26695}";
    /**
     * Contains neither '|' nor a space, so none of the separator rules in parse apply to it.
     */
    public static final String CUST_RULE_C_ACC_ONLY = ">143B_HUMAN";
    /**
     * Contains ':' but no '{'. If it reaches parseCustomB, the text after the last ':' is used.
     */
    public static final String SGD_EXAMPLE = ">YAL016W TPD3 SGDID:S000000014, Chr I from 124880-126787, Verified ORF, \"Hypothetical protein\"";
    public static final String MES_EXAMPLE = ">MES00000000005 Putative uncharacterized protein GOS_3018412 (Fragment) OS=marine metagenome Pep=JCVI_PEP_1096688850003 SV=1";
    /**
     * A space but no '{' and no ':'. If it reaches parseCustomB, only a trace message is logged.
     */
    public static final String UPI_EXAMPLE = ">UPI0000000005 status=active";
    // >AB000263 |acc=AB000263|descr=Homo sapiens mRNA for prepro cortistatin like peptide, complete cds.|len=368
    public static final String ADD_EXAMPLE_1 = ">AB000263 |acc=AB000263|descr=Homo sapiens mRNA for prepro cortistatin like peptide, "
            + "complete cds.|len=368";
    // >HSU07918 Human G-protein-coupled inwardly rectifying potassium channel (KCNJ3) gene, polymorphic repeat sequence.
    public static final String ADD_EXAMPLE_2 = ">HSU07918 Human G-protein-coupled inwardly rectifying potassium channel (KCNJ3) gene, "
            + "polymorphic repeat sequence.";
    // IPI:IPI00000816.1|SWISS-PROT:P62258|TREMBL:B3KY71;Q4VJB6|ENSEMBL:ENSP00000264335|REFSEQ:NP_006752|H-INV:HIT000048658|VEGA:OTTHUMP00000166035;OTTHUMP00000182972
    public static final String ADD_EXAMPLE_3 = "IPI:IPI00000816.1|SWISS-PROT:P62258|TREMBL:B3KY71;Q4VJB6|ENSEMBL:ENSP00000264335|"
            + "REFSEQ:NP_006752|H-INV:HIT000048658|VEGA:OTTHUMP00000166035;"
            + "OTTHUMP00000182972";
    // >US74811111-0005 ; I-003, a gene and methods for its use ; NIX CORPORATION RESEARCH TRIANGLE PARK, NC
    public static final String SEMICOLON_SEP = ">US74811111-0005 ; " + " I-003, a gene and methods for its use ; "
            + "NIX CORPORATION RESEARCH TRIANGLE PARK, NC";
    // >sp|decoy-75|decoy-75 Decoy PseudoReverse Trypsin (KR*|*P)
    public static final String OSCAR_EX = "sp|decoy-75|decoy-75 Decoy PseudoReverse Trypsin (KR*|*P)";
    /**
     * "\\" in the literal is a single backslash in the value.
     */
    public static final String SP_EXAMPLE = ">sp|A1A519|F170A_HUMAN Protein FAM170A OS=Homo sapiens GN=FAM170A PE=2 SV=1 "
            + "\\Protein=ENSP00000422684 \\Gene=ENSG00000164334 \\Chromosome=5";

    /**
     * Short identifier forms, one per database prefix; the trailing comment names the database.
     * Only those starting ">gi|" match a fixed prefix in parse.
     */
    public static final String BBM_SEX = ">bbm|123"; // Biforportal Biomolecular Segment Number
    public static final String BBS_SEX = ">bbs|123"; // Biforportal Biomolecular Segment Sequence Number
    public static final String DBJ_SEX = ">dbj|BAC85684.1|"; // DDBJ accession
    public static final String EMB_SEX = ">emb|CAM43271.1|"; // EMBL accession
    public static final String GB_SEX = ">gb|M73307|AGMA13GT"; // GenBank Sequence Identifier
    /**
     * A single '|' and no '[', so parseNCBI leaves description null.
     */
    public static final String GI_SEX = ">gi|12345678"; // GenInfo Identifier
    public static final String GI_EMB_SEX = ">gi|21434723|emb|CAM43271.1|"; // GenInfo Identifier + EMBL accession
    public static final String GI_DBJ_SEX = ">gi|21434723|dbj|BAC85684.1|"; // GenInfo Identifier + DDBJ accession
    public static final String GI_GB_SEX = ">gi|21434723|gb|M73307|AGMA13GT"; // GenInfo Identifier + GenBank Sequence Identifier
    public static final String GIM_SEX = ">gim|123"; // GenInfo Import Identifier
    public static final String GNL_SEX1 = ">gnl|taxon|9606"; // General database identifier = taxon + tax id
    public static final String GNL_SEX2 = ">gnl|PID|e1632"; // General database identifier = PID + non-NCBI database identifier
    public static final String GPP_SEX = ">gpp|GPC_123456789|"; // GenBank Primary 3rd Party Annotation EST
    public static final String LCL_SEX1 = ">lcl|123"; // Local Sequence Identifier
    public static final String LCL_SEX2 = ">lcl|hmm271"; // Local Sequence ID
    public static final String NAT_SEX = ">nat|AT_123456789.1|"; // GSDB Genome Survey, TransContig sequence
    public static final String PAT_SEX = ">pat|US|RE33188|1"; // Patents = country + patent number + sequence number
    public static final String PDB_SEX = ">pdb|1I4L|D"; // PDB = entry + chain
    /**
     * Unlike the others, the prefix contains ':' before the first '|'.
     */
    public static final String PDB_ENTRY_SEX = ">entry:chain|1I4L|D|"; // PDB = entry + chain identifier=character
    public static final String PGP_SEX = ">pgp|EP|0238993|7"; // GenBank Primary 3rd Party Annotation patent
    public static final String PIR_SEX = ">pir||G36364"; // PIR = PIR identifier number
    public static final String PRF_SEX = ">prf||0806162C"; // PRF identifier
    public static final String REF_SEX = ">ref|NMN_010450.1|"; // NCBI Reference Sequence
    public static final String SP_SEX = ">sp|P01013|OVAX_CHICK"; // SwissProt
    public static final String TPD_SEX = ">tpd|FAA00017|"; // TPA accession
    public static final String TPE_SEX = ">tpe|BN000123|"; // 3rd Party EMBL accession
    public static final String TPG_SEX = ">tpg|BK003456|"; // 3rd Party GenBank accession
    public static final String TR_SEX = ">tr|Q90RT2|Q90RT2_9HIV1";

}
