/*
 * Base home for sync step definitions whose two wrapping methods return null; the
 * repository-backed home overrides both to wrap real items.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncStepDefinitionHome_PV;

abstract class _SyncStepDefinitionHome_Impl implements SyncStepDefinitionHome_PV, java.io.Serializable 
{
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems)
  {
  return (null);
  }

  public SyncStepDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
  return (null);
  }
    
}
