/*
 * Drives the TraverserTest command line and checks what main prints. run swaps both standard
 * streams for one UTF-8 buffer and returns its text, and lines collects the report lines that
 * carry a given prefix. A first run with a directory and a new store directory records the files;
 * a later run that also names the old store reports new, changed and deleted files. The tests also
 * cover -nogzip for plain store files, -max for entries per part, -single for one store file, and
 * wrong argument counts, which print the usage.
 */
package atg.searchadmin.adapter.base.filetrack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file-tracking command line, TraverserTest.main. */
public class TraverserTestTest {
  /**
   * A fresh folder for each test, since this is a Rule rather than a ClassRule.
   */
  @Rule
  public TemporaryFolder mFolder = new TemporaryFolder();

  /** Runs main and gives what it printed to standard output and error. */
  private static String run(String... pArgs) throws Exception {
    // Both streams are saved and restored in finally, so an exception from main does not leave
    // output redirected for later tests.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Autoflush is on, and standard output and error share one buffer, so the text keeps the order
    // of printing.
    PrintStream capture = new PrintStream(bytes, true, "UTF-8");
    System.setOut(capture);
    System.setErr(capture);
    try {
      TraverserTest.main(pArgs);
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    // Text is decoded with the same charset the capture stream used to encode it.
    return bytes.toString("UTF-8");
  }

  private File file(File pDir, String pName, String pText) throws Exception {
    File file = new File(pDir, pName);
    // Parent folders are created first, so names such as "sub/c.txt" work.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), pText.getBytes("UTF-8"));
    return file;
  }

  private static Set<String> lines(String pOutput, String pPrefix) {
    Set<String> found = new HashSet<String>();
    // \R matches any line break, so the split works for both \n and \r\n output.
    for (String line : pOutput.split("\\R"))
      if (line.startsWith(pPrefix))
        found.add(line.substring(pPrefix.length()));
    return found;
  }

  @Test
  public void secondRunReportsNewChangedAndDeletedFiles() throws Exception {
    File docs = mFolder.newFolder("docs");
    File changed = file(docs, "a.txt", "a");
    File deleted = file(docs, "b.txt", "b");
    file(docs, "sub/c.txt", "c");
    File first = mFolder.newFolder("first"), second = mFolder.newFolder("second");

    // The three files are a.txt, b.txt and sub/c.txt.
    assertTrue(run(docs.getPath(), first.getPath()).contains("Found 3 files"));
    // A default run writes a single gzipped part named saveOutBase-0.gz.
    assertArrayEquals(new String[] {"saveOutBase-0.gz"}, first.list());

    // Moving the modified time back one minute makes a.txt differ from its recorded time, so it is
    // reported as changed.
    changed.setLastModified(changed.lastModified() - 60000);
    deleted.delete();
    File added = file(docs, "sub/d.txt", "d");
    // The arguments are the directory, the new store directory and the old store directory.
    String out = run(docs.getPath(), second.getPath(), first.getPath());
    assertEquals(Set.of(added.getAbsolutePath()), lines(out, "Found new file "));
    assertEquals(Set.of(changed.getAbsolutePath()), lines(out, "Found changed file "));
    assertEquals(Set.of(deleted.getAbsolutePath()), lines(out, "Found deleted file "));
    // the unchanged sub/c.txt is only counted
    assertTrue(out, out.contains("Found 3 files"));
  }

  /** The walk ends before the later parts of the old store: their files are reported deleted too. */
  @Test
  public void filesOnlyInLaterPartsAreReportedDeleted() throws Exception {
    File docs = mFolder.newFolder("docs");
    file(docs, "a.txt", "a");
    file(docs, "deep/er/d.txt", "d");
    File c = file(docs, "sub/c.txt", "c"), e = file(docs, "sub/e.txt", "e");
    File first = mFolder.newFolder("first");
    // With -max 2 and four files, the store is split into two plain parts.
    run("-nogzip", "-max", "2", docs.getPath(), first.getPath());
    assertEquals(2, first.list().length);

    c.delete();
    e.delete();
    String out = run("-nogzip", "-max", "2", docs.getPath(), mFolder.newFolder("second").getPath(), first.getPath());
    // Exactly c.txt and e.txt are reported, while a.txt and deep/er/d.txt are not.
    assertEquals(Set.of(c.getAbsolutePath(), e.getAbsolutePath()), lines(out, "Found deleted file "));
  }

  /** A single-file run reads a gzipped old store, known by its .gz name. */
  @Test
  public void singleRunReadsAGzippedOldStore() throws Exception {
    File docs = mFolder.newFolder("docs");
    file(docs, "a.txt", "a");
    File deleted = file(docs, "b.txt", "b");
    File first = mFolder.newFolder("first");
    run(docs.getPath(), first.getPath());
    deleted.delete();
    // The old store is the .gz part file itself rather than a directory.
    String out = run("-single", docs.getPath(), new File(mFolder.getRoot(), "single.store").getPath(),
        new File(first, "saveOutBase-0.gz").getPath());
    assertEquals(out, Set.of(deleted.getAbsolutePath()), lines(out, "Found deleted file "));
  }

  /** -nogzip and -max give plain parts of at most max entries, -single one store file; bad counts print the usage. */
  @Test
  public void optionsAndArgumentCount() throws Exception {
    File docs = mFolder.newFolder("docs");
    file(docs, "a.txt", "a");
    file(docs, "b.txt", "b");
    file(docs, "sub/c.txt", "c");
    File parts = mFolder.newFolder("parts");
    run("-nogzip", "-max", "2", docs.getPath(), parts.getPath());
    String[] names = parts.list();
    Arrays.sort(names);
    // Three entries at two per part give saveOutBase-0 and saveOutBase-1, without a .gz suffix.
    assertArrayEquals(new String[] {"saveOutBase-0", "saveOutBase-1"}, names);
    // The first part names the next one, which chains the parts.
    assertTrue(new String(Files.readAllBytes(new File(parts, "saveOutBase-0").toPath()), "UTF-8")
        .contains("nextFile:saveOutBase-1"));

    File single = new File(mFolder.getRoot(), "single.store");
    run("-single", docs.getPath(), single.getPath());
    new File(docs, "a.txt").delete();
    // The earlier single store is read as the old store, so the deleted a.txt is reported.
    String out = run("-single", docs.getPath(), new File(mFolder.getRoot(), "single2.store").getPath(), single.getPath());
    assertEquals(Set.of(new File(docs, "a.txt").getAbsolutePath()), lines(out, "Found deleted file "));

    // a directory alone is walked with no store
    assertTrue(run(docs.getPath()).contains("Found 2 files"));
    // No arguments and four arguments both fall outside the accepted counts and print the usage
    // line.
    assertTrue(run().contains("directory [ newStoreDirectory [ oldStoreFile] ]"));
    assertTrue(run("a", "b", "c", "d").contains("directory [ newStoreDirectory [ oldStoreFile] ]"));
  }
}
