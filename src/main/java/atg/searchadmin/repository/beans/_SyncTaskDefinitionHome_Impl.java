package atg.searchadmin.repository.beans;

/**
 * Base home. Both wrap methods return null unless a subclass overrides them, as the repository
 * home does.
 */
abstract class _SyncTaskDefinitionHome_Impl 
  implements atg.searchadmin.repository.beans.pv.SyncTaskDefinitionHome_PV, java.io.Serializable
{
  /**
   * Wrap a collection of repository items; returns null here.
   **/
  public java.util.Collection wrapRepositoryItems (java.util.Collection pRepositoryItems)
  {
    return null;
  }

  
  /**
   * Wrap a repository item; returns null here.
   **/
  public atg.searchadmin.repository.beans.SyncTaskDefinition wrapRepositoryItem (atg.repository.RepositoryItem pRepositoryItem)
  {
    return null;
  }

} // end of class
