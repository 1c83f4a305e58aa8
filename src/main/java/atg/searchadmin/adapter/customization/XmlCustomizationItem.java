package atg.searchadmin.adapter.customization;

import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.LoaderCommandResponseCode;
import atg.searchadmin.adapter.ServiceFactory;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileUtils;
import atg.vfs.file.LocalFile;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * XML Customization item
 *
 */
public abstract class XmlCustomizationItem
  extends BaseCustomizationItem {

  public static String CLASS_VERSION =
  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/XmlCustomizationItem.java#2 $$Change: 651448 $";

  /** Virtual File that represents the concrete XML file. */
  VirtualFile mVirtualFile;

  /** Charset that is used for decoding the contents of mVirtualFile. */
  Charset mCharset;

  /** Full contents of the XML, if supplied in-memory 
   *  rather than via a file. */
  String mXmlContents;

  /**
   * This field hides the base-class mDisplayName. The setter and getter below override the base
   * ones, so the inherited field is never written through this class.
   */
  String mDisplayName;

  // --------------------------------------------------------------------------
  /** Sets the display name of the customization item.
  * @beaninfo description: Display name of the customization item.
  *           attribute:
  */
  public void setDisplayName(String pName) {
    mDisplayName = pName;
  }

  /** Returns the display name of the customization item.
  * If mDisplayName is null then defaults to getId() for display name.
  * This method is the appropriate way to read the name of the customization
  * for display to the user.
  * @beaninfo description: Display name of the customization item.
  */
  public String getDisplayName() {
    // Unlike the base class, only null falls back to the id. An empty or whitespace-only name is
    // returned unchanged.
    return (mDisplayName == null) ? getId() : mDisplayName;
  }

  // --------------------------------------------------------------------------
  /** Sets the VirtualFile
  * @param pVirtualFile the VirtualFile to set
  *        attribute:
  */
  public void setVirtualFile(VirtualFile pVirtualFile) {
    mVirtualFile = pVirtualFile;
  }

  /** Returns the VirtualFile
  * @beaninfo description: The VirtualFile where the .xml file uploaded by the
  *              administrator will be saved.
  */
  public VirtualFile getVirtualFile() {
    return mVirtualFile;
  }

  // --------------------------------------------------------------------------
  /** Sets the charset encoding used for mVirtualFile.  If this parameter is not
   *  set, then the charset returned by CharSetTyper will be used.
   */
  public void setCharset(Charset pChar) {
    mCharset = pChar;
  }

  /**
   * Gets the charset encoding used for mVirtualFile
   * @throws AdapterException if an error was encountered getting the charset value
   */
  public Charset getCharset() throws AdapterException {

    // An explicitly set charset always wins over detection.
    if (mCharset != null)
      return mCharset;

    VirtualFile vf = getVirtualFile();

    // In-memory items have no file, so they get null here and mCharset stays unset.
    if (vf == null)
      return null;

    String cs;

    try {
      // A detected charset is returned without being cached, so every call asks the typer again.
      // Any failure, including Charset.forName rejecting the detected name, becomes an
      // AdapterException.
      cs = (ServiceFactory.getInstance().getCharSetTyper()).getCharSet(vf, false);

      if (cs != null) {
        return Charset.forName(cs);
      }
    } catch (Exception e) {
      throw new AdapterException("Unable to get charset for " + vf, e);
    }

    // This point is reached only when the typer returned null. UTF-8 is then stored, so later
    // calls return it without asking the typer.
    if (mCharset == null)
      mCharset = Charset.forName("utf-8");

    return mCharset;
  }

  // --------------------------------------------------------------------------
  /** Creates a CustomizationItem representing the .xml file represented by the
   *  given virtual file.
   *  @param pId the id to assign to this instance.
   */
  public XmlCustomizationItem(String pId, VirtualFile pXmlFile) {
    // A file-backed item, with mXmlContents left null. acquireCustomizations uses that null to
    // pick the file-path command.
    mId = pId;
    mVirtualFile = pXmlFile;
  }

  /** We can also introspect an in-memory set of customizations */
  public XmlCustomizationItem(String pId, String pXmlContents) {
    // An in-memory item. A non-null mXmlContents makes every later read and load use the string
    // rather than any virtual file.
    mId = pId;
    mXmlContents = pXmlContents;
  }

  /** Returns a LoaderCommand used to load the .xml file. */
  protected abstract LoaderCommand createLoaderCommandForXMLFilePath(String pXmlFilePath)
      throws AdapterException;

  /** Returns a LoaderCommand used to load the .xml data. */
  protected abstract LoaderCommand createLoaderCommandForXMLContent(String pXmlContent)
      throws AdapterException;

  /** Returns the content of this XML file */
  protected String getXMLContent()
    throws AdapterException {

    // In-memory contents take precedence even if a virtual file was also set later.
    if (mXmlContents != null)
      return mXmlContents;

    VirtualFile vfile = getVirtualFile();

    if (vfile == null)
      throw new AdapterException("No xml file defined for " + getDisplayName());

    // The null fallback only matters when getCharset returns null. Here vfile is non-null, so
    // detection or the UTF-8 default normally supplies a charset.
    String strCharset = (getCharset() != null) ? getCharset().name() : "utf-8";

    try {
      char[] chars = VirtualFileUtils.readChars(vfile, strCharset);

      return new String(chars);
    } catch (IOException e) {
      throw new AdapterException("Cannot read file " + vfile);
    }
  }

  /** Returns the absolute path to this XML file, or null if it is not a local file */
  protected String getXMLFilePath()
    throws AdapterException {

    VirtualFile vfile = getVirtualFile();

    // instanceof is false for null, so an item with no file also yields null.
    if (!(vfile instanceof LocalFile)) {
      return null;
    }

    LocalFile file = (LocalFile)vfile;

    return file.getFile().getAbsolutePath();
  }

  /** Returns the timestamp of this customization, */
  public long getTimestamp() {
    VirtualFile vfile = getVirtualFile();

    // Follows the base contract: 0 when no file gives a timestamp.
    return (vfile != null) ? vfile.getLastModified() : 0;
  }

  /** This method uploads the customizations to the search engine */
  public AcquireSessionStatus acquireCustomizations(AcquireSession pSession)
      throws AdapterException {

    LoaderCommand pCommand = null;

    // The command type follows the constructor that was used. For a file item whose VirtualFile is
    // not a LocalFile, getXMLFilePath returns null, and the file's content is loaded instead.
    String xmlFilePath = (this.mXmlContents == null) ? getXMLFilePath() : null;
    if (xmlFilePath == null) {
      pCommand = createLoaderCommandForXMLContent(getXMLContent());
    } else {
      pCommand = createLoaderCommandForXMLFilePath(xmlFilePath);
    }

    LoaderCommandResponse response = pSession.processCommand(pCommand);

    // Every response code other than EDone is treated as failure. On success the status is always
    // EDone.
    if (response.getResponseCode() != LoaderCommandResponseCode.EDone)
      throw new AdapterException("Command " + pCommand + " failed");

    return AcquireSessionStatus.EDone;
  }
}
