// Stand-in for the container's atg.nucleus.PropertiesFileLoader: reads properties text
// (the java.util.Properties syntax) into a Dictionary.
package atg.nucleus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;
import java.util.Properties;

public class PropertiesFileLoader {
  public void load(Dictionary pTarget, InputStream pIn) throws IOException {
    Properties parsed = new Properties();
    parsed.load(pIn);
    for (String key : parsed.stringPropertyNames())
      pTarget.put(key, parsed.getProperty(key));
  }
}
