/*
 * Wraps one repository item and maps each BaseSyncTask property onto a named item property through
 * RJSupport. Enumerations are converted through their stored value, and referenced items are
 * turned into typed objects through each type's factory. Reads always go to mItem, while every
 * write first calls prepareInstanceForWrite so that mMutableItem exists, then writes to that
 * mutable item. writeInstance stores the mutable item along with the newly-created flag and then
 * clears the flag. Equality, hash code and primary key all come from the wrapped item.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.search.routing.beans._LogicalPartitionHome_ReposImpl;
import atg.repository.search.routing.beans._SearchEnvironmentHome_ReposImpl;
import atg.repository.search.routing.beans._SearchIndexHome_ReposImpl;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * _BaseSyncTask_ReposImpl is a repository-item-backed implementation of BaseSyncTask.
 */
public class _BaseSyncTask_ReposImpl
  extends _BaseSyncTask_Impl
  implements RepositoryItemWrapper,
             RJRepositoryObject
{
  /**
   * Fixed version id for Java serialization, which the base class enables by implementing
   * Serializable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Source of every property read, and the basis for equality, hash code, identity and primary
   * key.
   */
  RepositoryItem mItem;
  /**
   * Target of every property write. It is null until prepareInstanceForWrite fills it, unless the
   * constructor received a new mutable item.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance so it can tell a creation from an update. It is cleared
   * after each write.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }


   /**
     * Constructor used when creating a new item
     */
  _BaseSyncTask_ReposImpl( RepositoryItem pItem, boolean pNewlyCreated )
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A new item that is already mutable can take writes directly, with no preparation step. In
    // every other case mMutableItem stays null until the first write.
    if ( mNewlyCreated &&
         mItem instanceof MutableRepositoryItem ) {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }

  /**
     * Constructor used when not creating a new item
     */
  _BaseSyncTask_ReposImpl( RepositoryItem pItem )
  {
    // An existing item starts read-only, with mNewlyCreated false and mMutableItem null. The first
    // setter call therefore triggers prepareInstanceForWrite.
    mItem = pItem;
  }
    
  public String toString()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  /**
   * Generic read by property name that returns the raw stored value, with none of the enumeration
   * or item wrapping the typed getters apply.
   */
  public Object getPropertyValue( String pPropertyName )
  {
    return RJSupport.getPropertyValue( mItem, pPropertyName );
  }

  public void setPropertyValue( String pPropertyName, Object pPropertyValue )
    throws EJBException
  {
    prepareInstanceForWrite();
    // Passes null where the typed setters pass the BaseSyncTask class name, and writes the raw
    // value without any enumeration or item conversion.
    RJSupport.setPropertyValue( mMutableItem, pPropertyValue, pPropertyName, null );
  }


  ////////////////////////////////////////////////////////////////////////
  // baseType: atg.searchadmin.repository.beans.BaseSyncTaskBaseType
  ////////////////////////////////////////////////////////////////////////
  public BaseSyncTaskBaseType getBaseType()
    throws EJBException
  {
    // Looks up the stored value in BaseSyncTaskBaseType.sInstanceByValue, so the result is the
    // enumeration registered for that value.
    return (BaseSyncTaskBaseType) RJSupport.getEnumerationByValue( RJSupport.getPropertyValue( mItem, "baseType" ), BaseSyncTaskBaseType.sInstanceByValue, "atg.searchadmin.repository.beans.BaseSyncTaskBaseType", "baseType", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }
  public void setBaseType( BaseSyncTaskBaseType pBaseType )
    throws EJBException
  {
    prepareInstanceForWrite();
    // Stores the enumeration's mValue, not the object itself, and a null argument stores null.
    // That stored value is what getBaseType looks up again.
    RJSupport.setPropertyValue( mMutableItem, RJSupport.toObject( pBaseType == null ? null : pBaseType.mValue ), "baseType", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // contentSourceSetSelections: java.util.Set<atg.searchadmin.repository.beans.ContentSource>
  ////////////////////////////////////////////////////////////////////////
  public Set getContentSourceSetSelections()
    throws EJBException
  {
    // Wraps each referenced item through the ContentSource factory, so callers receive
    // ContentSource objects rather than raw repository items.
    return RJSupport.getRepositoryItemSetPropertyValue( mItem, "contentSourceSetSelections", _ContentSourceHome_ReposImpl.sFactory, ContentSource.class );
  }
  public void setContentSourceSetSelections( Set pContentSourceSetSelections )
    throws EJBException
  {
    prepareInstanceForWrite();
    // The element class is passed so the helper can handle the set's members as ContentSource
    // objects.
    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pContentSourceSetSelections, "contentSourceSetSelections", "atg.searchadmin.repository.beans.BaseSyncTask", ContentSource.class );
  }


  ////////////////////////////////////////////////////////////////////////
  // customDataSelections: java.util.Set<atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection>
  ////////////////////////////////////////////////////////////////////////
  public Set getCustomDataSelections()
    throws EJBException
  {
    // Members are wrapped through the SyncTaskCustomizationDataSelection factory.
    return RJSupport.getRepositoryItemSetPropertyValue( mItem, "customDataSelections", _SyncTaskCustomizationDataSelectionHome_ReposImpl.sFactory, SyncTaskCustomizationDataSelection.class );
  }
  public void setCustomDataSelections( Set pCustomDataSelections )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pCustomDataSelections, "customDataSelections", "atg.searchadmin.repository.beans.BaseSyncTask", SyncTaskCustomizationDataSelection.class );
  }


  ////////////////////////////////////////////////////////////////////////
  // extraConfig: atg.searchadmin.repository.beans.ExtraConfig
  ////////////////////////////////////////////////////////////////////////
  public ExtraConfig getExtraConfig()
    throws EJBException
  {
    // A single item reference, wrapped through the ExtraConfig factory.
    return (ExtraConfig) RJSupport.getRepositoryItemPropertyValue( mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory );
  }
  public void setExtraConfig( ExtraConfig pExtraConfig )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pExtraConfig, "extraConfig", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // id: java.lang.String
  ////////////////////////////////////////////////////////////////////////
  public String getId()
    throws EJBException
  {
    // The id is a plain string property, read with no conversion.
    return (String) RJSupport.getPropertyValue( mItem, "id" );
  }
  public void setId( String pId )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue( mMutableItem, RJSupport.toObject( pId ), "id", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // includeAllContentSources: boolean
  ////////////////////////////////////////////////////////////////////////
  public boolean isIncludeAllContentSources()
    throws EJBException
  {
    // RJSupport.toBoolean turns the stored object into a primitive. The stored value may be null,
    // as getHasIncludeAllContentSources shows.
    return RJSupport.toBoolean( "atg.searchadmin.repository.beans.BaseSyncTask", "includeAllContentSources", RJSupport.getPropertyValue( mItem, "includeAllContentSources" ) );
  }
  public boolean getHasIncludeAllContentSources()
    throws EJBException
  {
    // Presence means a non-null stored value; no separate flag is kept here, unlike the in-memory
    // bean.
    return RJSupport.getPropertyValue( mItem, "includeAllContentSources" ) != null;
  }
  public void setIncludeAllContentSources( boolean pIncludeAllContentSources )
    throws EJBException
  {
    prepareInstanceForWrite();
    // toObject converts the primitive into an object so it can be stored on the item.
    RJSupport.setPropertyValue( mMutableItem, RJSupport.toObject( pIncludeAllContentSources ), "includeAllContentSources", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }
  public void setHasIncludeAllContentSources( boolean pHasIncludeAllContentSources )
    throws EJBException
  {
    // Only false has any effect: it nulls the stored value, so getHasIncludeAllContentSources then
    // returns false. Passing true cannot create a value, so it does nothing and prepares no write.
    if ( !pHasIncludeAllContentSources ) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue( mMutableItem, null, "includeAllContentSources", "atg.searchadmin.repository.beans.BaseSyncTask" );
    }
  }


  ////////////////////////////////////////////////////////////////////////
  // includeAllCustomData: boolean
  ////////////////////////////////////////////////////////////////////////
  public boolean isIncludeAllCustomData()
    throws EJBException
  {
    // Converted to a primitive in the same way as includeAllContentSources.
    return RJSupport.toBoolean( "atg.searchadmin.repository.beans.BaseSyncTask", "includeAllCustomData", RJSupport.getPropertyValue( mItem, "includeAllCustomData" ) );
  }
  public boolean getHasIncludeAllCustomData()
    throws EJBException
  {
    // Presence is again simply a non-null stored value.
    return RJSupport.getPropertyValue( mItem, "includeAllCustomData" ) != null;
  }
  public void setIncludeAllCustomData( boolean pIncludeAllCustomData )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue( mMutableItem, RJSupport.toObject( pIncludeAllCustomData ), "includeAllCustomData", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }
  public void setHasIncludeAllCustomData( boolean pHasIncludeAllCustomData )
    throws EJBException
  {
    // As with the content-source flag, only false writes anything, by storing null.
    if ( !pHasIncludeAllCustomData ) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue( mMutableItem, null, "includeAllCustomData", "atg.searchadmin.repository.beans.BaseSyncTask" );
    }
  }


  ////////////////////////////////////////////////////////////////////////
  // logicalPartitions: java.util.Set<atg.repository.search.routing.beans.LogicalPartition>
  ////////////////////////////////////////////////////////////////////////
  public Set getLogicalPartitions()
    throws EJBException
  {
    // Members are wrapped through the LogicalPartition factory.
    return RJSupport.getRepositoryItemSetPropertyValue( mItem, "logicalPartitions", _LogicalPartitionHome_ReposImpl.sFactory, LogicalPartition.class );
  }
  public void setLogicalPartitions( Set pLogicalPartitions )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pLogicalPartitions, "logicalPartitions", "atg.searchadmin.repository.beans.BaseSyncTask", LogicalPartition.class );
  }


  ////////////////////////////////////////////////////////////////////////
  // pauseIndexing: boolean
  ////////////////////////////////////////////////////////////////////////
  public boolean isPauseIndexing()
    throws EJBException
  {
    // This boolean has no presence check, so callers cannot tell an unset value from a stored one
    // here.
    return RJSupport.toBoolean( "atg.searchadmin.repository.beans.BaseSyncTask", "pauseIndexing", RJSupport.getPropertyValue( mItem, "pauseIndexing" ) );
  }
  public void setPauseIndexing( boolean pPauseIndexing )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue( mMutableItem, RJSupport.toObject( pPauseIndexing ), "pauseIndexing", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // searchEnvironmentSelections: java.util.Set<atg.repository.search.routing.beans.SearchEnvironment>
  ////////////////////////////////////////////////////////////////////////
  public Set getSearchEnvironmentSelections()
    throws EJBException
  {
    // Members are wrapped through the SearchEnvironment factory.
    return RJSupport.getRepositoryItemSetPropertyValue( mItem, "searchEnvironmentSelections", _SearchEnvironmentHome_ReposImpl.sFactory, SearchEnvironment.class );
  }
  public void setSearchEnvironmentSelections( Set pSearchEnvironmentSelections )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pSearchEnvironmentSelections, "searchEnvironmentSelections", "atg.searchadmin.repository.beans.BaseSyncTask", SearchEnvironment.class );
  }


  ////////////////////////////////////////////////////////////////////////
  // searchProject: atg.searchadmin.repository.beans.SearchProject
  ////////////////////////////////////////////////////////////////////////
  public SearchProject getSearchProject()
    throws EJBException
  {
    // A single item reference, wrapped through the SearchProject factory.
    return (SearchProject) RJSupport.getRepositoryItemPropertyValue( mItem, "searchProject", _SearchProjectHome_ReposImpl.sFactory );
  }
  public void setSearchProject( SearchProject pSearchProject )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pSearchProject, "searchProject", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // sourceIndex: atg.repository.search.routing.beans.SearchIndex
  ////////////////////////////////////////////////////////////////////////
  public SearchIndex getSourceIndex()
    throws EJBException
  {
    // A single item reference, wrapped through the SearchIndex factory.
    return (SearchIndex) RJSupport.getRepositoryItemPropertyValue( mItem, "sourceIndex", _SearchIndexHome_ReposImpl.sFactory );
  }
  public void setSourceIndex( SearchIndex pSourceIndex )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pSourceIndex, "sourceIndex", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // subname: java.lang.String
  ////////////////////////////////////////////////////////////////////////
  public String getSubname()
    throws EJBException
  {
    // A plain string property, read with no conversion.
    return (String) RJSupport.getPropertyValue( mItem, "subname" );
  }
  public void setSubname( String pSubname )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue( mMutableItem, RJSupport.toObject( pSubname ), "subname", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // syncSteps: java.util.List<atg.searchadmin.repository.beans.BaseSyncStep>
  ////////////////////////////////////////////////////////////////////////
  public List getSyncSteps()
    throws EJBException
  {
    // The list form keeps the steps in order, and each member is wrapped through the BaseSyncStep
    // factory.
    return RJSupport.getRepositoryItemListPropertyValue( mItem, "syncSteps", _BaseSyncStepHome_ReposImpl.sFactory, BaseSyncStep.class );
  }
  public void setSyncSteps( List pSyncSteps )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemListPropertyValue( mMutableItem, pSyncSteps, "syncSteps", "atg.searchadmin.repository.beans.BaseSyncTask", BaseSyncStep.class );
  }


  ////////////////////////////////////////////////////////////////////////
  // taskType: atg.searchadmin.repository.beans.SyncTaskType
  ////////////////////////////////////////////////////////////////////////
  public SyncTaskType getTaskType()
    throws EJBException
  {
    // Read as an item reference through a factory, not as an enumeration the way baseType is.
    return (SyncTaskType) RJSupport.getRepositoryItemPropertyValue( mItem, "taskType", _SyncTaskTypeHome_ReposImpl.sFactory );
  }
  public void setTaskType( SyncTaskType pTaskType )
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pTaskType, "taskType", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }


  ////////////////////////////////////////////////////////////////////////
  // ReposImpl state management methods
  ////////////////////////////////////////////////////////////////////////

  public boolean isRemoved()
    throws EJBException
  {
    // Asks RJSupport about the wrapped item, overriding the base class, which always answers
    // false.
    return RJSupport.isRemoved( mItem );
  }

  public void writeInstance()
    throws EJBException
  {
    // Preparing first makes sure mMutableItem is non-null even if no setter ran before the write.
    prepareInstanceForWrite();
    RJSupport.writeInstance( _BaseSyncTaskHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.BaseSyncTask" );
    // For example, a task built with pNewlyCreated=true passes true on its first writeInstance and
    // false on any later one.
    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    // The mutable item is obtained only once, so all later writes collect on the same object until
    // writeInstance stores it.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite( _BaseSyncTaskHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.BaseSyncTask" );
    }
  }

  public boolean _isMutable()
  {
    // True once a write has been prepared, or from construction when the constructor was given a
    // new mutable item.
    return ( mMutableItem != null );
  }

  public EJBLocalHome getEJBLocalHome()
  {
    // Reports the repository-backed home, while _getBeanHome reports the in-memory one, the
    // reverse of the bean class.
    return SearchAdminRepositoryHomes.reposImpl.mBaseSyncTaskHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mBaseSyncTaskHome;
  }

  public Object getPrimaryKey()
  {
    // The key is the wrapped item's repository id.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical( EJBLocalObject obj )
  {
    // Only another repository-backed task can be identical, judged by RJSupport on the two wrapped
    // items. An in-memory bean never is.
    if ( obj instanceof _BaseSyncTask_ReposImpl ) {
      return RJSupport.isSameInstance( mItem, ((_BaseSyncTask_ReposImpl)obj).mItem );
    }
    else {
      return false;
    }
  }

  public boolean equals( Object obj )
  {
    if ( obj instanceof _BaseSyncTask_ReposImpl ) {
      // Equality follows the wrapped items' equals, and hashCode uses the same item, so the two
      // stay consistent.
      return mItem.equals( ((_BaseSyncTask_ReposImpl)obj).mItem );
    }
    else {
      return false;
    }
  }

  public int hashCode()
  {
    return mItem.hashCode();
  }

  public void remove()
    throws EJBException
  {
    // Prepares the mutable item, then removes it under the descriptor name "baseSyncTask", the
    // same name _getItemDescriptorName returns.
    prepareInstanceForWrite();
    RJSupport.removeInstance( _BaseSyncTaskHome_ReposImpl.sRepository, mMutableItem, "baseSyncTask", "atg.searchadmin.repository.beans.BaseSyncTask" );
  }

}
