/*
 * Runs a full sync of a project that has a TestFileAdapter content source and a selected
 * refinement configuration item, recording the item description of each engine request through a
 * listener set in the sync options. The descriptions seen must be exactly one content description,
 * starting "cont-", and two customization descriptions of the form "cust-<adapter id>:<type>:<item
 * id>". The ItemDescriptionDecoder the module registers then decodes them. A content description
 * gives back the sync's copy of the content source, and a customization description gives its item
 * and id parts. Each kind decodes to null through the other's method, and a website URL is taken
 * from after a "^".
 */
package atg.searchadmin.adapter.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import atg.nucleus.Nucleus;
import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.RoutingIndexingEvent;
import atg.search.routing.RoutingIndexingEventListener;
import atg.searchadmin.TestModule;
import atg.searchadmin.adapter.base.TestFileAdapter;
import atg.searchadmin.core.SynchronizationOptions;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.CustomizationItemInfo;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The item descriptions of a sync's engine requests, decoded by the ItemDescriptionDecoder the start registers. */
public class ItemDescriptionDecoderTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /** Keeps the item description of every request the engine answers. */
  private static class Descriptions implements RoutingIndexingEventListener {
    /**
     * A TreeSet keeps the descriptions sorted and stores each one once, however many requests
     * carry it.
     */
    final Set<String> mSeen = new TreeSet<String>();
    String mKey;

    /**
     * Synchronized so that concurrent events do not corrupt the TreeSet; requests without a
     * description are skipped.
     */
    public synchronized void indexingEvent(RoutingIndexingEvent pEvent) {
      if (pEvent.getRequest().getItemDescription() != null)
        mSeen.add(pEvent.getRequest().getItemDescription());
    }
    public void setSubscriptionKey(String pKey) { mKey = pKey; }
    public String getSubscriptionKey() { return mKey; }
  }

  @Test
  public void decodesTheContentAndCustomizationDescriptionsOfASync() throws Exception {
    File data = sFolder.newFolder("data");
    Nucleus nucleus = TestModule.start(data);
    SearchProjectService projects = TestModule.projects();
    ContentService content = TestModule.content();
    ItemDescriptionDecoder decoder = (ItemDescriptionDecoder)
        nucleus.resolveName("/atg/searchadmin/adapter/loader/ItemDescriptionDecoder");

    File docs = sFolder.newFolder("docs");
    Files.write(new File(docs, "a.txt").toPath(), "alpha".getBytes("UTF-8"));
    // The item lives in the refinementConfiguration type folder with the id colors.
    File refinement = new File(data, "customizations/refinementConfiguration/colors.xml");
    refinement.getParentFile().mkdirs();
    Files.write(refinement.toPath(), "<refinements><color>red</color></refinements>".getBytes("UTF-8"));
    SearchProject project = projects.createSearchProject("Decode", "decoding", false, "Set", "the set",
        "decode", Locale.ENGLISH);
    ContentSource source = content.createContent(project.getIndex().getLogicalPartitions().get(0).getId(),
        "test files", "$class=" + TestFileAdapter.class.getName() + "\nrootPathList=" + docs.getPath() + "\n",
        "docs", "docs", ContentSourceType.getUnstructured());
    content.createProjectCustomizationDataSelection(content.getLocalCustomizationAdapterId(), project.getId(),
        CustomizationType.REFINEMENT_CONFIGURATION, List.of("colors"));

    BaseSyncTask full = null;
    // Finds the base task whose subname is "Full indexing"; the last match is kept, and full stays
    // null if none matches.
    for (Object definition : project.getSyncTaskDefinitions())
      if ("Full indexing".equals(((SyncTaskDefinition) definition).getBaseSyncTask().getSubname()))
        full = ((SyncTaskDefinition) definition).getBaseSyncTask();
    SynchronizationOptions options = TestModule.sync().createSynchronizationOptions(full, false);
    Descriptions descriptions = new Descriptions();
    // The listener is attached to these options, so only this sync's requests are recorded.
    options.setRoutingIndexingEventListener(descriptions);
    // The task is run through the loader with the options, so the listener sees the engine
    // requests.
    TestModule.loader().executeSyncTask(full, options);
    TestModule.awaitIndexing();

    String adapterId = content.getLocalCustomizationAdapterId();
    // Expected form: "cust-", the adapter id, the type name and the item id, joined by colons.
    String colors = "cust-" + adapterId + ":refinementConfiguration:colors";
    // The project's english language configuration is also sent, which makes a third description.
    String english = "cust-" + adapterId + ":languageConfiguration:english";
    String contentDescription = null;
    // The content description is found by its "cont-" prefix, since its exact text is not built
    // here.
    for (String description : descriptions.mSeen)
      if (description.startsWith("cont-"))
        contentDescription = description;
    // Exactly three descriptions were seen: the file source's and the two customizations'.
    assertEquals(Set.of(contentDescription, colors, english), descriptions.mSeen);

    // the sync's copy of the content source, in the new index
    ContentSource copy = decoder.getContentSourceFromItemDescription(contentDescription);
    // The copy has the original's shared id and keeps the name docs.
    assertEquals(source.getSharedId(), copy.getSharedId());
    assertEquals("docs", copy.getName());
    CustomizationItemInfo info = decoder.getCustomizationItemInfoFromContentItemDescription(colors);
    assertEquals("colors", info.getCustomizationItem().getId());
    assertEquals(CustomizationType.REFINEMENT_CONFIGURATION, info.getCustomizationItem().getCustomizationType());
    // The static split returns the adapter id, type name and item id, without the "cust-" prefix.
    assertArrayEquals(new String[] {adapterId, "refinementConfiguration", "colors"},
        ItemDescriptionDecoder.getCustomizationIdPartsFromContentItemDescription(colors));
    // the other kind of description gives nothing; a website URL follows a "^"
    assertNull(decoder.getContentSourceFromItemDescription(colors));
    assertNull(decoder.getCustomizationItemInfoFromContentItemDescription(contentDescription));
    // Only the part after the "^" is returned as the website URL.
    assertEquals("http://site/a.txt", ItemDescriptionDecoder.getWebsiteUrlFromContentItemDescription(
        contentDescription + "^http://site/a.txt"));
    // With a "^" URL appended, the description still decodes to the same copy of the content
    // source.
    assertEquals(copy.getId(), decoder.getContentSourceFromItemDescription(contentDescription + "^http://site/a.txt").getId());
  }
}
