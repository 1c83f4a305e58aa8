// Stand-in for the container's atg.service.charsettyper.CharSetTyper: tells which character set a
// file is written in, from its bytes: a byte-order mark names it; else bytes that are valid UTF-8
// are UTF-8; else the configured default.
package atg.service.charsettyper;

import atg.vfs.VirtualFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CharSetTyper {
  /** How many bytes are examined unless the whole file is asked for. */
  public static final int SAMPLE_SIZE = 64 * 1024;

  private String mDefaultCharSet = "ISO-8859-1";

  /**
   * The charset of the file. pWholeFile false examines only the first SAMPLE_SIZE bytes.
   * Returns the default (possibly null) for an unreadable file.
   */
  public String getCharSet(File pFile, boolean pWholeFile) {
    try (InputStream in = new FileInputStream(pFile)) {
      return getCharSet(in, pWholeFile);
    } catch (IOException e) {
      return mDefaultCharSet;
    }
  }

  /** As getCharSet(File, boolean), for a VirtualFile. */
  public String getCharSet(VirtualFile pFile, boolean pWholeFile) {
    try (InputStream in = pFile.getInputStream()) {
      return getCharSet(in, pWholeFile);
    } catch (IOException e) {
      return mDefaultCharSet;
    }
  }

  private String getCharSet(InputStream pIn, boolean pWholeFile) throws IOException {
    byte[] bytes = pWholeFile ? pIn.readAllBytes() : pIn.readNBytes(SAMPLE_SIZE);
    return detectCharSet(bytes, !pWholeFile, mDefaultCharSet);
  }

  /**
   * The charset of the bytes: "UTF-8", "UTF-16BE" or "UTF-16LE" for a byte-order mark; "UTF-8" when
   * the bytes are valid UTF-8 (pure ASCII included); else pDefault. pTruncated says the bytes may
   * end in the middle of a character, which is then not held against UTF-8.
   */
  public static String detectCharSet(byte[] pBytes, boolean pTruncated, String pDefault) {
    int n = pBytes.length;
    if (n >= 3 && (pBytes[0] & 0xFF) == 0xEF && (pBytes[1] & 0xFF) == 0xBB && (pBytes[2] & 0xFF) == 0xBF)
      return "UTF-8";
    if (n >= 2 && (pBytes[0] & 0xFF) == 0xFE && (pBytes[1] & 0xFF) == 0xFF)
      return "UTF-16BE";
    if (n >= 2 && (pBytes[0] & 0xFF) == 0xFF && (pBytes[1] & 0xFF) == 0xFE)
      return "UTF-16LE";
    return isValidUtf8(pBytes, pTruncated) ? "UTF-8" : pDefault;
  }

  private static boolean isValidUtf8(byte[] pBytes, boolean pTruncated) {
    int i = 0;
    int n = pBytes.length;
    while (i < n) {
      int b = pBytes[i] & 0xFF;
      int extra;
      int min;
      if (b < 0x80) {
        i++;
        continue;
      } else if (b >= 0xC2 && b <= 0xDF) {
        extra = 1;
        min = 0x80;
      } else if (b >= 0xE0 && b <= 0xEF) {
        extra = 2;
        min = 0x800;
      } else if (b >= 0xF0 && b <= 0xF4) {
        extra = 3;
        min = 0x10000;
      } else {
        return false;
      }
      if (i + extra >= n + (pTruncated ? extra : 0))
        return false;
      int cp = b & (0x3F >> extra);
      int j = 1;
      for (; j <= extra && i + j < n; j++) {
        int c = pBytes[i + j] & 0xFF;
        if ((c & 0xC0) != 0x80)
          return false;
        cp = (cp << 6) | (c & 0x3F);
      }
      if (j > extra && (cp < min || cp > 0x10FFFF || (cp >= 0xD800 && cp <= 0xDFFF)))
        return false;
      i += extra + 1;
    }
    return true;
  }
}
