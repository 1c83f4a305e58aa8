/*
 * Checks how SearchFileTyperService maps a file name to a DocType by its extension, both for the
 * component that SearchAdminMain.start registers and for a bean built directly with its own
 * mapping.
 */
package atg.searchadmin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import atg.nucleus.Nucleus;
import atg.search.routing.command.indexing.DocType;
import atg.searchadmin.SearchAdminMain;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** File typing by extension, through the SearchFileTyperService the start registers. */
public class SearchFileTyperServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static SearchFileTyperService sTyper;

  @BeforeClass
  public static void start() throws Exception {
    Nucleus nucleus = SearchAdminMain.start(sFolder.getRoot());
    sTyper = (SearchFileTyperService) nucleus.resolveName("/atg/searchadmin/utils/SearchFileTyperService");
  }

  @Test
  public void givesTheDocTypeOfAFileNameFromItsExtension() {
    // The extension matches without regard to case, only the text after the last dot counts
    // (index.v2.html is HTML), and an unmapped extension or none at all gives UNKNOWN.
    assertEquals(DocType.PDFDOC, sTyper.getSearchDocumentType("/docs/Report.PDF"));
    assertEquals(DocType.HTMLDOC, sTyper.getSearchDocumentType("/docs/index.v2.html"));
    assertEquals(DocType.UNKNOWN, sTyper.getSearchDocumentType("/docs/archive.tar"));
    assertEquals(DocType.UNKNOWN, sTyper.getSearchDocumentType("/docs/README"));
  }

  /** Upper-case configured extensions match; unknown type names are dropped; the bean's setters match its getters. */
  @Test
  public void configuredMappingAndProperties() throws Exception {
    // A separate instance, so the mapping set here leaves the registered component untouched.
    SearchFileTyperService typer = new SearchFileTyperService();
    Map<String, Object> mapping = new HashMap<String, Object>();
    mapping.put(".XHTML", "xhtml");
    // Values may be given as a type name or as a DocType; the .bin entry names no type and is
    // dropped, which leaves two entries.
    mapping.put(".Rtf", DocType.RTFDOC);
    mapping.put(".bin", "no-such-type");
    typer.setExtensionToDocType(mapping);
    assertEquals(DocType.XHTMLDOC, typer.getSearchDocumentType("page.xhtml"));
    assertEquals(DocType.RTFDOC, typer.getSearchDocumentType("letter.RTF"));
    assertEquals(DocType.UNKNOWN, typer.getSearchDocumentType("data.bin"));
    assertEquals(2, typer.getExtensionToDocType().size());

    // the container sets a component's properties by name, through the bean's setter
    for (String property : new String[] {"suppressedFilesMapping", "suppressedExtensionsMapping",
        "blankExtensionsMapping", "unspecifiedExtensionsMapping"})
      assertNotNull(property, new PropertyDescriptor(property, SearchFileTyperService.class).getWriteMethod());
  }
}
