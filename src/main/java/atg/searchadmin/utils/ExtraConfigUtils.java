package atg.searchadmin.utils;

import atg.nucleus.PropertiesFileLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class is used to work with extra configuration.
 * 
 */
public class ExtraConfigUtils {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/utils/ExtraConfigUtils.java#2 $$Change: 651448 $";
	static PropertiesFileLoader sPropertiesFileLoader = new PropertiesFileLoader();
	/**
	 * ISO-8859-1 is the encoding Properties.store writes and load reads. Characters outside
	 * Latin-1 become '?' when getBytes encodes them here.
	 */
	private static final String CHARSET_8859_1 = "8859_1";

	/**
	 * Creates new properties from string. String should be in format that
	 * describes properties. Uses by PropertiesFileLoader to load properties.
	 * @see atg.nucleus.PropertiesFileLoader#load(java.util.Properties,
	 *      java.io.InputStream)
	 * @param pString String that describes some properties.
	 * @return properties or null if pString == null
	 */
	public static Properties propertiesFromString(String pString) {
		if (null == pString) {
			return null;
		}
		try {
			InputStream in = null;
			try {
				in = new ByteArrayInputStream(pString.getBytes(CHARSET_8859_1));
				Properties props = new Properties();
				sPropertiesFileLoader.load(props, in);
				return props;
			} finally {
				if (in != null) {
					in.close();
				}
			}
		} catch (IOException e) {
			// IOException, including an unsupported charset, is rethrown unchecked so callers need
			// no handler.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates String from properties. Uses Properties.store(output, null) to
	 * store.
	 * @see Properties#store(java.io.OutputStream, java.lang.String)
	 * @param pProperties source properties
	 * @return String from properties or null if properties are null
	 */
	public static String stringFromProperties(Properties pProperties) {
		if (pProperties == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = null;
			try {
				out = new ByteArrayOutputStream();
				// Passing a null comment still leaves the timestamp comment line that
				// Properties.store always writes first.
				pProperties.store(out, null);
				return out.toString(CHARSET_8859_1);
			} finally {
				if (out != null) {
					out.close();
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static String getPropertyFromPropertiesString(
			String pPropertiesString, String pPropertyName) {
		Properties prop = propertiesFromString(pPropertiesString);
		// A null string and a missing property both yield null, so callers cannot tell them apart.
		return prop == null ? null : prop.getProperty(pPropertyName);
	}
}
