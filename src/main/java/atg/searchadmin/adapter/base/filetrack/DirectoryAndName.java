/*
 * Holds a file as a directory path plus a name, and touches the file system only when getFile is
 * called. Equality, hashing and ordering all use both strings, so neither may be null, and
 * ordering is delegated to FileSystemTraverser.STRING_COMPARATOR.
 */
package atg.searchadmin.adapter.base.filetrack;

import java.io.File;

/**
 * A class to hold a file system path and filename.  This can be used as a 
 * very lightweight object representing a file.
 */
public class DirectoryAndName implements Comparable
{
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/filetrack/DirectoryAndName.java#2 $$Change: 651448 $";

  String mDirectoryPath;
  String mFileName;

  public String getDirectoryPath()
  {
    return mDirectoryPath;
  }

  public String getFileName()
  {
    return mFileName;
  }

  public DirectoryAndName( String pDirPath, String pFileName )
  {
    mDirectoryPath = pDirPath;
    mFileName      = pFileName;
  }

  /**
   * Protected so that subclasses can append their own fields inside the brackets, which toString
   * adds after Object's class-and-hash text.
   */
  protected void appendPropertyValues( StringBuffer pBuffer )
  {
    pBuffer.append( "dirPath=" ).append( mDirectoryPath );
    pBuffer.append( ", fileName=" ).append( mFileName );
  }

  public String toString()
  {
    StringBuffer strbuf = new StringBuffer( super.toString() );
    strbuf.append( "[" );
    appendPropertyValues( strbuf );
    strbuf.append( "]" );
    return strbuf.toString();
  }

  public int hashCode()
  {
    int result = 0;
    // Directory hash times 31 plus name hash, which stays consistent with equals because equals
    // compares the same two strings.
    result += getDirectoryPath().hashCode() * 31;
    result += getFileName().hashCode();
    return result;
  }

  public boolean equals( Object pObject )
  {
    if ( pObject instanceof DirectoryAndName ) {
      DirectoryAndName dan = ( DirectoryAndName ) pObject;
      if ( getDirectoryPath().equals( dan.getDirectoryPath() ) &&
           getFileName().equals( dan.getFileName() ) )
        return true;
    }
    return false;
  }

  public String getFullPath()
  {
    return getDirectoryPath() + File.separator + getFileName();
  }


  public int compareTo( Object pObject )
  {
    // Casts its argument, so comparing against any other type throws ClassCastException.
    return compareTo( (DirectoryAndName) pObject );
  }

  
  public int compareTo( DirectoryAndName pDirAndName )
  {
    int result = 0;
    
    // Within one directory only the names are compared, and across directories the full paths are,
    // so entries sort by path.
    if ( getDirectoryPath().equals( pDirAndName.getDirectoryPath() ) )
      result = FileSystemTraverser.STRING_COMPARATOR.compare( getFileName(),
                                                              pDirAndName.getFileName() );
    else
      result = FileSystemTraverser.STRING_COMPARATOR.compare( getFullPath(),
                                                              pDirAndName.getFullPath() );
    return result;
  }

  public File getFile()
  {
    return new File( getFullPath() );
  }

}
