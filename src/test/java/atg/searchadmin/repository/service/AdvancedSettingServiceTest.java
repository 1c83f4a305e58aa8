/*
 * Checks that setAdvancedSetting stores the given text as the extra config of both an adapter and
 * a content source. A second call on the same adapter replaces the configuration but keeps the
 * same extra config record. The module is started inside the test, since this is the class's only
 * test.
 */
package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;

import atg.nucleus.Nucleus;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;

import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The advanced settings of adapters and content sources, run from the start. */
public class AdvancedSettingServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  @Test
  public void setAdvancedSettingWritesTheExtraConfigOfAdapterAndContentSource() throws Exception {
    Nucleus nucleus = TestModule.start(sFolder.getRoot());
    SearchProjectService projects = TestModule.projects();
    ContentService content = TestModule.content();
    AdvancedSettingService settings = (AdvancedSettingService)
        nucleus.resolveName("/atg/searchadmin/repository/service/AdvancedSettingService");

    ContentSourceAdapter adapter = content.createAdapter("Configured");
    settings.setAdvancedSetting(adapter, "maxFiles=10");
    // The extra config id after the first write, kept to compare against after the second write.
    String configId = content.getContentSourceAdapterById(adapter.getId()).getExtraConfig().getId();
    settings.setAdvancedSetting(adapter, "maxFiles=20");
    ContentSourceAdapter readAdapter = content.getContentSourceAdapterById(adapter.getId());
    assertEquals("maxFiles=20", readAdapter.getExtraConfig().getConfiguration());
    // The id is unchanged, so the second call updated the existing extra config rather than making
    // a new one.
    assertEquals(configId, readAdapter.getExtraConfig().getId());

    SearchProject project = projects.createSearchProject("Settings", "", false, "Set", "", "settings-label",
        Locale.ENGLISH);
    // A structured source in the project's first content set, with no configuration string of its
    // own.
    ContentSource source = content.createContent(project.getIndex().getLogicalPartitions().get(0).getId(),
        "Settings files", null, "Settings", null, ContentSourceType.getStructured());
    settings.setAdvancedSetting(source, "SuppressedExtensionsMapping=.bak");
    // Read back by id from the service, so the value comes from what was stored and not from the
    // in-memory bean.
    assertEquals("SuppressedExtensionsMapping=.bak",
        content.getContent(source.getId()).getExtraConfig().getConfiguration());
  }
}
