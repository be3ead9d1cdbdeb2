package de.obrebex.BaseLib;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class provides the system properties and environment variables of the
 * current device.
 */
@SuppressWarnings("unused")
public class SystemProps
{
	/** Properties object to store the system properties. */
	private Properties props = null;
	/** Map to store the environment variables. */
	private Map<String,String> envvars = null;
	
	// Constants to get the system properties.
	/** The 32 or 64 Bit Data Model of the OS */
	private final static String DataModel = System.getProperty("sun.arch.data.model");
	/** The boot class path */
	private final static String BootClassPath = System.getProperty("sun.boot.class.path");
	/** The library path to booth up the JRE */
	private final static String BootLibraryPath = System.getProperty("sun.boot.library.path");
	/** The endian format of the CPU  */
	private final static String CPUEndian = System.getProperty("sun.cpu.endian");
	/** List of all available instruction sets (Intel, AMD) */
	private final static String CPUISAList = System.getProperty("sun.cpu.isalist");
	/** Class name of the desktop command owner */
	private final static String Desktop = System.getProperty("sun.desktop");
	/** Unicode encoding */
	private final static String IOUnicodeEncoding = System.getProperty("sun.io.unicode.encoding");
	/** The main class and the program arguments */
	private final static String JavaCommand = System.getProperty("sun.java.command");
	/** Information, how the JRE is launched */
	private final static String JavaLauncher = System.getProperty("sun.java.launcher");
	/** Character encoding of the host system */
	private final static String JNUEncoding = System.getProperty("sun.jnu.encoding");
	/** The class name of the JIT Compiler, if exists */
	private final static String MgmtCompiler = System.getProperty("sun.management.compiler");
	/** The patch level of the OS */
	private final static String OSPatchLevel = System.getProperty("sun.os.patch.level");
	/** Operating System specific AWT toolkit */
	private final static String AWTToolkit = System.getProperty("awt.toolkit");
	/** The default encoding format for the VM */
	private final static String FileEncoding = System.getProperty("file.encoding");
	/** The package informations for encoding */
	private final static String FileEncodingPKG = System.getProperty("file.encoding.pkg");
	/** A file separator, "\" for Windows and "/" for Unix-like operating systems. */
	private final static String FileSeparator = System.getProperty("file.separator");
	/** Instruct AWT not to open any windows */
	private final static String JavaAWTHeadless = System.getProperty("java.awt.headless");
	/** Controls the behaviour of java.awt.GraphicsEnvironment */
	private final static String JavaAWTGraphicsEnv = System.getProperty("java.awt.graphicsenv");
	/** Defines the class name of the PrinterJob implementation */
	private final static String JavaAWTPrinterJob = System.getProperty("java.awt.printerjob");
	/** Java class path */
	private final static String JavaClassPath= System.getProperty("java.class.path");
	/** Java class format version number */
	private final static String JavaClassVersion = System.getProperty("java.class.version");
	/** Pertains to JIT compiler used */
	private final static String JavaCompiler = System.getProperty("java.compiler");
	/** the locations of the java.endorsed.dirs */
	private final static String JavaEndorsedDirs = System.getProperty("java.endorsed.dirs");
	/** the locations of the java.ext.dirs */
	private final static String JavaExtDirs = System.getProperty("java.ext.dirs");
	/** the location of the JRE installation directory */
	private final static String JavaInstallDir = System.getProperty("java.home");
	/** Default temp file path */
	private final static String JavaIOTmpDir = System.getProperty("java.io.tmpdir");
	/** List of paths to search when loading libraries */
	private final static String JavaLibraryPath = System.getProperty("java.library.path");
	/** The java.net.preferIPv4Stack setting */
	private final static String JavaNetPreferIPv4 = System.getProperty("java.net.preferIPv4Stack");
	/** The java.net.preferIPv6Addresses setting */
	private final static String JavaNetPreferIPv6 = System.getProperty("java.net.preferIPv6Addresses");
	/** Security policy of the VM */
	private final static String JavaPolicy = System.getProperty("java.policy");
	/** The JRE name */
	private final static String JSERuntime = System.getProperty("java.runtime.name");
	/** The version number of the JRE */
	private final static String JSERuntimeVersion = System.getProperty("java.runtime.version");
	/** The JRE name, too */
	private final static String JavaSpecName = System.getProperty("java.specification.name");
	/** JRE Vender */
	private final static String JavaSpecVendor = System.getProperty("java.specification.vendor");
	/** JRE Version */
	private final static String JavaSpecVersion = System.getProperty("java.specification.version");
	/** To get the usage security policy. */
	private final static String JavaUsePolicy = System.getProperty("java.use.policy");
	/** The vendor of the JRE */
	private final static String JavaVendor = System.getProperty("java.vendor");
	/** Vendor URL */
	private final static String JavaVendorURL = System.getProperty("java.vendor.url");
	/** Information about vendor-specific bug */
	private final static String JavaVendorURLBug = System.getProperty("java.vendor.url.bug");
	/** The Java version */
	private final static String JavaVersion = System.getProperty("java.version");
	/** The mode of the virtual machine. */
	private final static String JavaVMInfo = System.getProperty("java.vm.info");
	/** The name of the virtual machine. */
	private final static String JavaVMName = System.getProperty("java.vm.name");
	/** The company name of the virtual machine. */
	private final static String JavaVMVendor = System.getProperty("java.vm.vendor");
	/** The version of the virtual machine. */
	private final static String JavaVMVersion = System.getProperty("java.vm.version");
	/** The name of the specification of the virtual machine. */
	private final static String JavaVMSpecName = System.getProperty("java.vm.specification.name");
	/** The vendor of the specification of the virtual machine. */
	private final static String JavaVMSpecVendor = System.getProperty("java.vm.specification.vendor");
	/** The version of the specification of the virtual machine. */
	private final static String JavaVMSpecVersion = System.getProperty("java.vm.specification.version");
	/** Get the operating system line separator. */
	private final static String LineSeparator = System.getProperty("line.separator");
	/** The architecture of the operating system. */
	private final static String OSArchitecture = System.getProperty("os.arch");
	/**  Name of the operating system. */
	private final static String OSName = System.getProperty("os.name");
	/** Version of the operating system. */
	private final static String OSVersion = System.getProperty("os.version");
	/** A path separator. */
	private final static String PathSeparator = System.getProperty("path.separator");
	/** A path for temp files. */
	private final static String TempFilePath = System.getProperty("java.io.tmpdir");
	/** For default user country. */
	private final static String UserCountry = System.getProperty("user.country");
	/** For working directory. The directory that was active during JVM creation. */
	private final static String UserDir = System.getProperty("user.dir");
	/** For home directory. */
	private final static String UserHome = System.getProperty("user.home");
	/** For default user language. */
	private final static String UserLanguage = System.getProperty("user.language");
	/** For username. The username which the JVM has been started. */
	private final static String UserName = System.getProperty("user.name");
	/** For default user region. Only available for Mac OS X, for example: "de_DE". */
	private final static String UserRegion = System.getProperty("user.region");
	/** For default user timezone. For example: "Europe/Berlin". */
	private final static String UserTimezone = System.getProperty("user.timezone");
	/** For default user variant. */
	private final static String UserVariant = System.getProperty("user.variant");
	/** For compresed properties with some of the properties that are basically available */
	private final static String VMInfo = System.getProperty("vm.info");
	/** VM Name */
	private final static String VMName = System.getProperty("vm.name");
	/** VM Vendor */
	private final static String VMVendor = System.getProperty("vm.vendor");
	/** VM Version */
	private final static String VMVersion = System.getProperty("vm.version");
	/** VM Specification name */
	private final static String VMSpecName = System.getProperty("vm.specification.name");
	/** VM Specification vendor */
	private final static String VMSpecVendor = System.getProperty("vm.specification.vendor");
	/** VM Specification version */
	private final static String VMSpecVersion = System.getProperty("vm.specification.version");

	// Constants to get the environment variables.
	/** The default profile directory. */
	private final static String AllUsersProfile = System.getenv("ALLUSERSPROFILE");
	/** The default common program files directory. */
	private final static String CommonProgramFiles = System.getenv("CommonProgramFiles");
	/** The default common program files(x86) directory. (Win 64) */
	private final static String CommonProgramFilesx86 = System.getenv("CommonProgramFiles(x86)");
	/** The default common program files 32 bit directory. (Win 64) */
	private final static String CommonProgramW6432 = System.getenv("CommonProgramW6432");
	/** The default common computername. */
	private final static String CompName = System.getenv("COMPUTERNAME");
	/** The default common comspec. */
	private final static String ComSpec = System.getenv("ComSpec");
	/** Not fully known what these environment variables are doing. */
	private final static String FP_NoHotCheck = System.getenv("FP_NO_HOT_CHECK");
	/** The default home drive */
	private final static String HomeDrive = System.getenv("HOMEDRIVE");
	/** The default home path. */
	private final static String HomePath = System.getenv("HOMEPATH");
	/** The default java path. */
	private final static String JavaHome = System.getenv("JAVA_HOME");
	/** The default common local AppData directory. */
	private final static String LocalAppData = System.getenv("LOCALAPPDATA");
	/** The default common logon server. */
	private final static String LogOnServer = System.getenv("LOGONSERVER");
	/** Number of available CPUs */
	private final static String NumberOfProcessors = System.getenv("NUMBER_OF_PROCESSORS");
	/** Operating System String */
	private final static String OS = System.getenv("OS");
	/** For executable file extensions. */
	private final static String PathExt = System.getenv("PATHEXT");
	/** Processor architecture description */
	private final static String ProcessorArchitecture = System.getenv("PROCESSOR_ARCHITECTURE");
	/** Processor identifier */
	private final static String ProcessorIdentifier = System.getenv("PROCESSOR_IDENTIFIER");
	/** Processor level */
	private final static String ProcessorLevel = System.getenv("PROCESSOR_LEVEL");
	/** Processor revision description */
	private final static String ProcessorRevision = System.getenv("PROCESSOR_REVISION");
	/** The base installing path for some applications on OS partition */
	private final static String ProgramData = System.getenv("ProgramData");
	/** The default important programs directory for default programs that are often used. */
	private final static String ProgramFiles = System.getenv("ProgramFiles");
	/**  For the dafault important programs directory for default programs that are often used, for 64-Bit */
	private final static String ProgramFilesx86 = System.getenv("ProgramFiles(x86)");
	/** Local 64-Bit specific program files */
	private final static String ProgramW6432 = System.getenv("ProgramW6432");
	/** The default prompt. */
	private final static String Prompt = System.getenv("PROMPT");
	/** Point to the location of modules being used by PowerShell */
	private final static String PSModulePath = System.getenv("PSModulePath");
	/** The default public directory. */
	private final static String Public = System.getenv("PUBLIC");
	/** The default search paths. */
	private final static String SearchPath = System.getenv("PATH");
	/** The default name of the current RDP session. */
	private final static String SessionName = System.getenv("SESSIONNAME");
	/** The default common windows system root directory. */
	private final static String SystemRoot = System.getenv("SystemRoot");
	/** The operating system drive. */
	private final static String SystemDrive = System.getenv("SYSTEMDRIVE");
	/** The default common tmp directory. */
	private final static String Temp = System.getenv("TEMP");
	/** A seconds tmp directory. */
	private final static String Tmp = System.getenv("TMP");
	/** The default domain name */
	private final static String UserDNSDomain = System.getenv("USERDNSDOMAIN");
	/** The default user's domain */
	private final static String UserDomain = System.getenv("USERDOMAIN");
	/** The name of the user which started the session */
	private final static String EnvUserName = System.getenv("USERNAME");
	/** The personal user base directory */
	private final static String UserProfile = System.getenv("USERPROFILE");
	/** A directory of operating system files. */
	private final static String WinDir = System.getenv("windir");
	/** Windows Tracing Flags */
	private final static String WinTracingFlags = System.getenv("windows_tracing_flags");
	/** Windows Tracing Logfile */
	private final static String WinTracingLogFile = System.getenv("windows_tracing_logfile");

	/**
	 * This method gets all system properties of the device.
	 * @return The system properties in a properties obejct.
	 */
	public Properties getAllSystemProperties()
	{
		// This returns the live JVM properties object and also keeps it in props, replacing any
		// reference stored before.
		props = System.getProperties();
		return props;
	}
	
	/**
	 * This method gets all environment variables of the device.
	 * @return The environment variables in a map.
	 */
	public Map<String,String> getAllEnvironmentVariables()
	{
		// This returns the environment map of the process and also keeps it in envvars.
		envvars = System.getenv();
		return envvars;
	}

	// next methods get system properties
	/**
	 * @return True if running under Windows, else false.
	 */
	public static boolean isRunningUnderWindows()
	{
		// This uses a substring match on os.name, so any name that contains "Windows" counts. If
		// os.name is unset, this throws a NullPointerException.
		return (OSName.indexOf("Windows")>-1);
	}
	
	/**
	 * @return The 32 or 64 Bit Data Model of the OS
	 */
	public static String getDataModel()
	{
		// Every value returned by the getters below is read once, when the class loads. Changes
		// made to the properties later are not seen, and a property that is not set returns null.
		return DataModel;
	}
	
	/**
	 * @return The boot class path
	 */
	public static String getBootClassPath()
	{
		return BootClassPath;
	}
	
	/**
	 * @return The library path to booth up the JRE
	 */
	public static String getBootLibraryPath()
	{
		return BootLibraryPath;
	}
	
	/**
	 * @return The endian format of the CPU (little, big, mixed or undefined)
	 */
	public static String getCPUEndianFormat()
	{
		return CPUEndian;
	}
	
	/**
	 * @return List of all available instruction sets (Intel, AMD)
	 */
	public static String getCPUISAList()
	{
		return CPUISAList;
	}
	
	/**
	 * @return Class name of the desktop command owner
	 */
	public static String getDesktop()
	{
		return Desktop;
	}
	
	/**
	 * @return Unicode encoding
	 */
	public static String getIOUnicodeEncoding()
	{
		return IOUnicodeEncoding;
	}
	
	/**
	 * @return The main class and the program arguments
	 */
	public static String getJavaCommand()
	{
		return JavaCommand;
	}
	
	/**
	 * @return Information, how the JRE is launched
	 */
	public static String getJavaLauncher()
	{
		return JavaLauncher;
	}
	
	/**
	 * @return Character encoding of the host system
	 */
	public static String getJNUEncoding()
	{
		return JNUEncoding;
	}
	
	/**
	 * @return The class name of the JIT Compiler, if exists
	 */
	public static String getMgmtCompiler()
	{
		return MgmtCompiler;
	}
	
	/**
	 * @return The patch level of the OS
	 */
	public static String getOSPatchLevel()
	{
		return OSPatchLevel;
	}
	
	/**
	 * @return Operating System specific AWT toolkit
	 */
	public static String getAWTToolkit()
	{
		return AWTToolkit;
	}
	
	/**
	 * @return The default encoding format for the VM
	 */
	public static String getFileEncoding()
	{
		return FileEncoding;
	}
	
	/**
	 * @return The package informations for encoding
	 */
	public static String getFileEncodingPKG()
	{
		return FileEncodingPKG;
	}
	
	/**
	 * @return A file separator, "\" for Windows and "/" for Unix-like operating systems.
	 */
	public static String getFileSeparator()
	{
		return FileSeparator;
	}
	
	/**
	 * @return Instruct AWT not to open any windows
	 */
	public static String getJavaAWTHeadless()
	{
		return JavaAWTHeadless;
	}
	
	/**
	 * @return Controls the behaviour of java.awt.GraphicsEnvironment
	 */
	public static String getJavaAWTGraphicsEnv()
	{
		return JavaAWTGraphicsEnv;
	}
	
	/**
	 * @return Defines the class name of the PrinterJob implementation
	 */
	public static String getJavaAWTPrinterJob()
	{
		return JavaAWTPrinterJob;
	}
	
	/**
	 * @return Java class format version number
	 */
	public static String getJavaClassFormatVersionNumber()
	{
		return JavaClassVersion;
	}
	
	/**
	 * @return Java class path
	 */
	public static String getJavaClassPath()
	{
		return JavaClassPath;
	}
	
	/**
	 * @return Pertains to JIT compiler used
	 */
	public static String getJavaCompiler()
	{
		return JavaCompiler;
	}
	
	/**
	 * @return the locations of the java.endorsed.dirs
	 */
	public static String getJavaEndorsedDirs()
	{
		return JavaEndorsedDirs;
	}
	
	/**
	 * @return the location of the java.ext.dirs
	 */
	public static String getJavaExtDirs()
	{
		return JavaExtDirs;
	}
	
	/**
	 * @return the location of the JRE installation directory
	 */
	public static String getJavaInstallDir()
	{
		return JavaInstallDir;
	}
	
	/**
	 * @return Default temp file path
	 */
	public static String getJavaIOTempDir()
	{
		return JavaIOTmpDir;
	}
	
	/***
	 * @return the temporary directory of the current user
	 */
	public static String getTemporaryFilesPath()
	{
		// This reads the same java.io.tmpdir property as getJavaIOTempDir, so both return the same
		// value.
		return TempFilePath;
	}
	
	/**
	 * @return List of paths to search when loading libraries
	 */
	public static ArrayList<String> getJavaLibraryPaths()
	{
		ArrayList<String> javaLibraryPaths = new ArrayList<String>();
		// The path is split on the platform's path separator. A null library path would make the
		// tokenizer throw.
		StringTokenizer parser = new StringTokenizer(JavaLibraryPath, File.pathSeparator);
		while (parser.hasMoreTokens())
		  	javaLibraryPaths.add(parser.nextToken());
		return javaLibraryPaths;
	}
	
	/**
	 * @return The java.net.preferIPv4Stack setting
	 */
	public static String getJavaNetPreferIPv4()
	{
		return JavaNetPreferIPv4;
	}
	
	/**
	 * @return The java.net.preferIPv6Addresses setting
	 */
	public static String getJavaNetPreferIPv6()
	{
		return JavaNetPreferIPv6;
	}
	
	/**
	 * @return Security policy of the VM
	 */
	public static String getJavaPolicy()
	{
		return JavaPolicy;
	}
	
	/**
	 * @return The JRE name
	 */
	public static String getJavaRuntimeName()
	{
		return JSERuntime;
	}
	
	/**
	 * @return The version number of the JRE
	 */
	public static String getJavaRuntimeVersion()
	{
		return JSERuntimeVersion;
	}
	
	/**
	 * @return The JRE name, too
	 */
	public static String getJavaSpecName()
	{
		return JavaSpecName;
	}
	
	/**
	 * @return JRE Vender
	 */
	public static String getJavaSpecVendor()
	{
		return JavaSpecVendor;
	}
	
	/**
	 * @return JRE Version
	 */
	public static String getJavaSpecVersion()
	{
		return JavaSpecVersion;
	}
	
	/**
	 * @return To get the usage security policy.
	 */
	public static String getJavaUsePolicy()
	{
		return JavaUsePolicy;
	}
	
	/**
	 * @return The Java version
	 */
	public static String getJavaVersion()
	{
		return JavaVersion;
	}
	
	/**
	 * @return The vendor of the JRE
	 */
	public static String getJavaVendor()
	{
		return JavaVendor;
	}
	
	/**
	 * @return Vendor URL
	 */
	public static String getJavaVendorURL()
	{
		return JavaVendorURL;
	}
	
	/**
	 * @return Information about vendor-specific bug
	 */
	public static String getJavaVendorURLBug()
	{
		return JavaVendorURLBug;
	}
	
	/**
	 * @return The mode of the virtual machine.
	 */
	public static String getJavaVMInfo()
	{
		return JavaVMInfo;
	}
	
	/**
	 * @return The name of the virtual machine.
	 */
	public static String getJavaVMName()
	{
		return JavaVMName;
	}
	
	/**
	 * @return The company name of the virtual machine.
	 */
	public static String getJavaVMVendor()
	{
		return JavaVMVendor;
	}
	
	/**
	 * @return The version of the virtual machine.
	 */
	public static String getJavaVMVersion()
	{
		return JavaVMVersion;
	}
	
	/**
	 * @return The name of the specification of the virtual machine.
	 */
	public static String getJavaVMSpecName()
	{
		return JavaVMSpecName;
	}
	
	/**
	 * @return The vendor of the specification of the virtual machine.
	 */
	public static String getJavaVMSpecVendor()
	{
		return JavaVMSpecVendor;
	}
	
	/**
	 * @return The version of the specification of the virtual machine.
	 */
	public static String getJavaVMSpecVersion()
	{
		return JavaVMSpecVersion;
	}
	
	/**
	 * @return Get the operating system line separator.
	 */
	public static String getLineSeparator()
	{
		return LineSeparator;
	}
	
	/**
	 * @return The architecture of the operating system.
	 */
	public static String getOSArchitecture()
	{
		return OSArchitecture;
	}
	
	/**
	 * @return The name of the operating system.
	 */
	public static String getOSName()
	{
		return OSName;
	}
	
	/**
	 * @return Version of the operating system.
	 */
	public static String getOSVersion()
	{
		return OSVersion;
	}
	
	/**
	 * @return A path separator.
	 */
	public static String getPathSeparator()
	{
		return PathSeparator;
	}
	
	/**
	 * @return The default user country.
	 */
	public static String getUserCountry()
	{
		return UserCountry;
	}
	
	/**
	 * @return The working directory. The directory that was active during JVM creation.
	 */
	public static String getUserWorkingDirectory()
	{
		return UserDir;
	}
	
	/**
	 * @return The home directory.
	 */
	public static String getUserHomeDirectory()
	{
		return UserHome;
	}
	
	/**
	 * @return The default user language.
	 */
	public static String getUserLanguage()
	{
		return UserLanguage;
	}
	
	/**
	 * @return The username.
	 */
	public static String getUserName()
	{
		return UserName;
	}
	
	/**
	 * @return The default user region. Only available for Mac OS X, for example: "de_DE".
	 */
	public static String getUserRegion()
	{
		return UserRegion;
	}
	
	/**
	 * @return The default user timezone. For example: "Europe/Berlin".
	 */
	public static String getUserTimezone()
	{
		return UserTimezone;
	}
	
	/**
	 * @return The default user variant.
	 */
	public static String getUserVariant()
	{
		return UserVariant;
	}
	
	/**
	 * @return For compresed properties with some of the properties that are basically available
	 */
	public static String getVMInfo()
	{
		return VMInfo;
	}
	
	/**
	 * @return VM Name
	 */
	public static String getVMName()
	{
		return VMName;
	}
	
	/**
	 * @return VM Vendor
	 */
	public static String getVMVendor()
	{
		return VMVendor;
	}
	
	/**
	 * @return VM Version
	 */
	public static String getVMVersion()
	{
		return VMVersion;
	}
	
	/**
	 * @return VM Specification name
	 */
	public static String getVMSpecName()
	{
		return VMSpecName;
	}
	
	/**
	 * @return VM Specification vendor
	 */
	public static String getVMSpecVendor()
	{
		return VMSpecVendor;
	}
	
	/**
	 * @return VM Specification version
	 */
	public static String getVMSpecVersion()
	{
		return VMSpecVersion;
	}
	
	// next methods get environment variables
	/**
	 * @return The default profile directory.
	 */
	public static String getAllUsersProfile()
	{
		// The environment values below are also read once, when the class loads. On a system where
		// a variable is not set, its getter returns null.
		return AllUsersProfile;
	}
	
	/**
	 * @return The default common program files directory.
	 */
	public static String getCommonProgramFiles()
	{
		return CommonProgramFiles;
	}
	
	/**
	 * @return The default common program files(x86) directory. Win 64
	 */
	public static String getCommonProgramFilesx86()
	{
		return CommonProgramFilesx86;
	}
	
	/**
	 * @return The default common program files 32 bit directory. Win 64
	 */
	public static String getCommonProgramW6432() {
		return CommonProgramW6432;
	}
	
	/**
	 * @return The default common computername.
	 */
	public static String getComputerName() {
		return CompName;
	}
	
	/**
	 * @return The default common comspec.
	 */
	public static String getComSpec() {
		return ComSpec;
	}
	
	/**
	 * @return The default home drive
	 */
	public static String getDriveLetterOfUserDirectory() {
		return HomeDrive;
	}
	
	/**
	 * @return Not fully known what these environment variables are doing.
	 */
	public static String getFPNoHotCheck() {
		return FP_NoHotCheck;
	}
	
	/**
	 * @return The default home path.
	 */
	public static String getPathOfUserDirectory() {
		return HomePath;
	}
	
	/**
	 * @return The default java path.
	 */
	public static String getJavaHome() {
		return JavaHome;
	}
	
	/**
	 * @return The default common local AppData directory.
	 */
	public static String getLocalAppData() {
		return LocalAppData;
	}
	
	/**
	 * @return The default common logon server.
	 */
	public static String getLogonServer() {
		return LogOnServer;
	}
	
	/**
	 * @return The number of available CPUs
	 */
	public static String getNumberOfProcessors() {
		// The count comes back as the unparsed text of the variable, not as a number.
		return NumberOfProcessors;
	}
	
	/**
	 * @return The name of the operating system
	 */
	public static String getNameOfOperatingSystem() {
		return OS;
	}
	
	/**
	 * @return The file extensions for executable files
	 */
	public static String getFileExtensionsForExecutableFiles()
	{
		return PathExt;
	}
	
	/**
	 * @return The processor architecture of the current system
	 */
	public static String getProcessorArchitecture()
	{
		return ProcessorArchitecture;
	}
	
	/**
	 * @return The processor identifier
	 */
	public static String getProcessorIdentifier()
	{
		return ProcessorIdentifier;
	}
	
	/**
	 * @return The processor level 
	 */
	public static String getProcessorLevel()
	{
		return ProcessorLevel;
	}
	
	/**
	 * @return Processor revision description
	 */
	public static String getProcessorRevision()
	{
		return ProcessorRevision;
	}
	
	/**
	 * @return The base installing path for some applications on OS partition
	 */
	public static String getProgramData() {
		return ProgramData;
	}
	
	/**
	 * @return The default important programs directory for default programs that are often used.
	 */
	public static String getProgramFiles() {
		return ProgramFiles;
	}
	
	/**
	 * @return For the dafault important programs directory for default programs that are often used, for 64-Bit
	 */
	public static String getProgramFilesx86()
	{
		return ProgramFilesx86;
	}
	
	/**
	 * @return Local 64-Bit specific program files
	 */
	public static String getProgramW6432()
	{
		return ProgramW6432;
	}
	
	/**
	 * @return The default prompt.
	 */
	public static String getPrompt()
	{
		return Prompt;
	}
	
	/**
	 * @return Point to the location of modules being used by PowerShell
	 */
	public static String getPSModulePath()
	{
		return PSModulePath;
	}
	
	/**
	 * @return The default public directory.
	 */
	public static String getPublic()
	{
		return Public;
	}
	
	/**
	 * @return The default search paths.
	 */
	public static String getSearchPath()
	{
		// This is the raw PATH string; it is not split into separate entries.
		return SearchPath;
	}
	
	/**
	 * @return The default name of the current RDP session.
	 */
	public static String getSessionName()
	{
		return SessionName;
	}
	
	/**
	 * @return The default common windows system root directory.
	 */
	public static String getSystemRoot()
	{
		return SystemRoot;
	}
	
	/**
	 * @return The operating system drive.
	 */
	public static String getDriveLetterOfOperatingSystem()
	{
		return SystemDrive;
	}
	
	/**
	 * @return The default common tmp directory.
	 */
	public static String getTemporaryDirectory()
	{
		// TEMP and TMP are read separately, so the two getters can return different directories.
		return Temp;
	}
	
	/**
	 * @return A seconds tmp directory.
	 */
	public static String getTmpDirectory()
	{
		return Tmp;
	}
	
	/**
	 * @return The default domain name
	 */
	public static String getUserDNSDomain()
	{
		return UserDNSDomain;
	}
	
	/**
	 * @return The default user's domain
	 */
	public static String getUserDomain()
	{
		return UserDomain;
	}
	
	/**
	 * @return The name of the user which started the session
	 */
	public static String getNameOfUser()
	{
		// This reads the USERNAME environment variable, which can differ from the user.name
		// property returned by getUserName.
		return EnvUserName;
	}
	
	/**
	 * @return The personal user base directory
	 */
	public static String getUserProfileDirectory() {
		return UserProfile;
	}
	
	/**
	 * @return A directory of operating system files.
	 */
	public static String getDirectoryOfOperatingSystem()
	{
		return WinDir;
	}
	
	/**
	 * @return Windows Tracing Flags
	 */
	public static String getWinTracingFlags()
	{
		return WinTracingFlags;
	}
	
	/**
	 * @return Windows Tracing Logfile
	 */
	public static String getWinTracingLogFile()
	{
		return WinTracingLogFile;
	}
}
