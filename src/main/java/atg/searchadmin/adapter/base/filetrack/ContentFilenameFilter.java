/*
 * Decides whether a file is left out of indexing, using rules read from an extra-config string.
 * setContentExtraConfig parses the rules into fields that checkSuppression later reads: wildcard
 * name patterns, a set of suppressed extensions, and flags for files with no extension or with an
 * extension missing from the extension-to-doc-type map. checkSuppression tries the name patterns
 * first and then, for plain files only, the extension rules, and it returns the first rule that
 * fires.
 */
package atg.searchadmin.adapter.base.filetrack;

import atg.core.util.StringUtils;
import atg.search.routing.command.indexing.DocType;
import atg.searchadmin.adapter.base.FilenameSuppressionFilter;
import atg.searchadmin.utils.ExtraConfigUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contains the logic to determine whether to suppress based on file name 
 */
public class ContentFilenameFilter implements FilenameSuppressionFilter
{
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/ContentFilenameFilter.java#2 $$Change: 651448 $";
  
  private static final String BLANK = " ";
  /**
   * Each match is either a double-quoted run between whitespace, captured without its quotes in
   * group 1, or a run of non-whitespace, captured in group 2.
   */
  private static final String GENERAL_SUPPRESSION_REGEXP = "(?<=\\s)\"([^\"]*)\"(?=\\s)|([^\\s]+)";

  private Map<String,DocType> mExtensionsMap;
  private boolean mSuppresBlankExtension;
  private boolean mSuppressUnspecifiedExtensions;
  private Map<String,Pattern> mSuppressionFilenameFilters;
  private Set<String> mSuppressedExtensions;
  
  
  public ContentFilenameFilter( String pContentExtraConfig ) {
    setContentExtraConfig( pContentExtraConfig );
  }
  
  
  public void setContentExtraConfig( String pContentExtraConfig ) {
    Properties properties = ExtraConfigUtils.propertiesFromString( pContentExtraConfig );
    
    String extensionToDocTypes = properties.getProperty( "ExtensionToDocTypes" );
    mExtensionsMap = FileMappingSuppressHelper.getExtensionsToDocTypesFromString( extensionToDocTypes );
    // Both mapping keys must be present, because their values are trimmed directly, and only the
    // exact value "suppress" turns a flag on.
    mSuppresBlankExtension        = "suppress".equals( properties.getProperty( "BlankExtensionsMapping" ).trim() );
    mSuppressUnspecifiedExtensions = "suppress".equals( properties.getProperty( "UnspecifiedExtensionsMapping" ).trim() );
    
    // Initialize general suppression filters
    String generalFileSuppression = properties.getProperty("SuppressedFilesMapping");    
    if ( generalFileSuppression != null && generalFileSuppression.trim().length() > 0 ) {
      // Padding gives a quoted first or last token the whitespace that the lookbehind and
      // lookahead need; for example, *.tmp "my file.txt" yields the wildcards *.tmp and my
      // file.txt.
      generalFileSuppression = BLANK+generalFileSuppression+BLANK;
      Pattern pattern = Pattern.compile(GENERAL_SUPPRESSION_REGEXP);
      Matcher matcher = pattern.matcher(generalFileSuppression);
      List<String> matches = new ArrayList<String>();
      while ( matcher.find() ) {
        String match = matcher.group(1);
        if (match==null) {
          match = matcher.group(2);            
        }
        matches.add( match );
      }
      mSuppressionFilenameFilters = new HashMap<String,Pattern>( matches.size() );      
      for ( String wildcard : matches ) { 
        mSuppressionFilenameFilters.put( wildcard, wildcardToRegexp(wildcard) );
      }
    }    
    // initialize suppression of specific extensions
    String extensionSuppression = properties.getProperty("SuppressedExtensionsMapping");    
    if ( extensionSuppression != null && extensionSuppression.trim().length() > 0 ) {            
      mSuppressedExtensions = new HashSet<String>();    
      // Extensions are separated by blanks and stored lower-cased, so the later lookup ignores
      // case, and empty pieces are skipped.
      String[] extensionsToSuppress = StringUtils.splitStringAtString(extensionSuppression,BLANK);
      for ( int i = 0; i<extensionsToSuppress.length; i++ ) {
        String strExtension = extensionsToSuppress[i].trim();            
        if ( strExtension.length() > 0 )   {
          mSuppressedExtensions.add( strExtension.toLowerCase() );
        }
      }       
    }
  }
  
  
  /**
   * Quotes literal runs, turns ? into exactly one character and * into a lazy any-run, and wraps
   * the whole in .*? on both sides. For *.log this gives .*?.*?\Q.log\E.*?, and because callers
   * use matches(), it accepts any name containing .log, such as a.log.bak.
   */
  private static Pattern wildcardToRegexp( String pWildcard ) {
    StringBuilder sb = new StringBuilder();
    char[] chars = pWildcard.toCharArray();
    sb.append( ".*?" );
    int pos = 0;
    for ( int i = 0; i < chars.length; i++ ) {
      if ( chars[i] == '?' || chars[i] == '*' ) {
        if ( i > pos ) {
          sb.append( Pattern.quote(new String(chars,pos,i-pos)));
        }
        if ( chars[i] == '?' ) {
          sb.append( "." );
        } else {
          sb.append( ".*?" );            
        }
        pos = i + 1;
      }
    }
    if ( chars.length > pos ) {
      sb.append( Pattern.quote(new String(chars,pos,chars.length-pos)));
    }
    sb.append( ".*?" );
    return Pattern.compile( sb.toString() );
  }
  
  
  public SuppressionResult checkSuppression( File pDir, String pName ) {
    
    File file = new File( pDir, pName );
    
    // Check if suppressed by name
    if ( mSuppressionFilenameFilters != null ) {
      for ( Map.Entry<String,Pattern> entry : mSuppressionFilenameFilters.entrySet() ) {
        // A wildcard with no slash or backslash is tested against the bare name, and one with a
        // separator is tested against the file's absolute path.
        String name = ( entry.getKey().indexOf('/') < 0 && entry.getKey().indexOf('\\') < 0 )? pName : file.getAbsolutePath();
        if ( entry.getValue().matcher(name).matches() ) {
          // A matching directory reports the number of plain files beneath it, and an empty one
          // gives 0, which isSuppressed() reads as not suppressed. Patterns come from a HashMap,
          // so when several match, which key is reported is not fixed.
          int count = file.isDirectory() ? countFilesInDir(file) : 1;
          return new SuppressionResult( count, "SuppressedFilesMapping", entry.getKey() );
        }
      }      
    }
    
    if ( !file.isDirectory() ) {
      String extension = FileMappingSuppressHelper.getFileExtension( pName );
      if ( extension == null ) {
        if ( mSuppresBlankExtension ) {
          return new SuppressionResult( 1, "BlankExtensionsMapping", "blank" );
        }
      } else {
        // Check if extension is suppressed
        if ( mSuppressedExtensions != null && mSuppressedExtensions.contains( extension.toLowerCase() ) ) {
          return new SuppressionResult( 1, "SuppressedExtensionsMapping", extension.toLowerCase() );
        }         
        // Check if extension is unspecified
        if ( mSuppressUnspecifiedExtensions && FileMappingSuppressHelper.findDocTypeByExtension( mExtensionsMap, extension ) == null ) {
          return new SuppressionResult( 1, "UnspecifiedExtensionsMapping", extension.toLowerCase() );
        }
      }
    }
    
    return SuppressionResult.ACCEPTED;
  }

  
  /**
   * Recurses into subdirectories and counts only non-directory entries; when the path is not a
   * directory or cannot be listed, listFiles returns null and the count is 0.
   */
  private static int countFilesInDir( File pDir ) {
    int count = 0;
    File[] files = pDir.listFiles();
    if ( files == null ) {
      return count;
    }
    for ( File f : files ) {
      count += ( f.isDirectory() ? countFilesInDir(f) : 1 );
    }
    return count;
  }
  
 
    
}
