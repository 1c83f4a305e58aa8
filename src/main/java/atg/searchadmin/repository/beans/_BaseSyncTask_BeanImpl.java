/*
 * Holds every BaseSyncTask property in plain fields, so reads and writes touch only this object
 * and never reach a repository. The inherited copyTo reads through these getters, and the
 * inherited business methods hand this object to a shared static helper. The state-management
 * hooks writeInstance, prepareInstanceForWrite and remove do nothing, and _isMutable always
 * answers true. The two homes it reports come from SearchAdminRepositoryHomes: one for in-memory
 * beans and one for repository-backed objects of the same type.
 */
package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * _BaseSyncTask_BeanImpl is an in-memory bean implementation of BaseSyncTask.
 */
public class _BaseSyncTask_BeanImpl
  extends _BaseSyncTask_Impl
  implements RJBeanObject
{
  /**
   * Fixed version id for Java serialization, which the base class enables by implementing
   * Serializable.
   */
  private static final long serialVersionUID = 1L;


  ////////////////////////////////////////////////////////////////////////
  // baseType: atg.searchadmin.repository.beans.BaseSyncTaskBaseType
  ////////////////////////////////////////////////////////////////////////
  BaseSyncTaskBaseType mBaseType;
  public BaseSyncTaskBaseType getBaseType()
  {
    return mBaseType;
  }
  public void setBaseType( BaseSyncTaskBaseType pBaseType )
  {
    mBaseType = pBaseType;
  }


  ////////////////////////////////////////////////////////////////////////
  // contentSourceSetSelections: java.util.Set<atg.searchadmin.repository.beans.ContentSource>
  ////////////////////////////////////////////////////////////////////////
  Set mContentSourceSetSelections = new HashSet();
  /**
   * Returns the live set, not a copy, so callers that add or remove entries change this bean
   * directly. copyTo hands this same reference to its destination, so a bean destination ends up
   * sharing it.
   */
  public Set getContentSourceSetSelections()
  {
    return mContentSourceSetSelections;
  }
  /**
   * Stores the given reference as is, including null, and later getters return exactly that
   * reference.
   */
  public void setContentSourceSetSelections( Set pContentSourceSetSelections )
  {
    mContentSourceSetSelections = pContentSourceSetSelections;
  }


  ////////////////////////////////////////////////////////////////////////
  // customDataSelections: java.util.Set<atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection>
  ////////////////////////////////////////////////////////////////////////
  Set mCustomDataSelections = new HashSet();
  public Set getCustomDataSelections()
  {
    return mCustomDataSelections;
  }
  public void setCustomDataSelections( Set pCustomDataSelections )
  {
    mCustomDataSelections = pCustomDataSelections;
  }


  ////////////////////////////////////////////////////////////////////////
  // extraConfig: atg.searchadmin.repository.beans.ExtraConfig
  ////////////////////////////////////////////////////////////////////////
  ExtraConfig mExtraConfig;
  public ExtraConfig getExtraConfig()
  {
    return mExtraConfig;
  }
  public void setExtraConfig( ExtraConfig pExtraConfig )
  {
    mExtraConfig = pExtraConfig;
  }


  ////////////////////////////////////////////////////////////////////////
  // id: java.lang.String
  ////////////////////////////////////////////////////////////////////////
  String mId;
  public String getId()
  {
    return mId;
  }
  public void setId( String pId )
  {
    mId = pId;
  }


  ////////////////////////////////////////////////////////////////////////
  // includeAllContentSources: boolean
  ////////////////////////////////////////////////////////////////////////
  boolean mIncludeAllContentSources = true;
  /**
   * Records whether includeAllContentSources holds a value at all, apart from what the value is.
   * It starts true because the value field has a default.
   */
  boolean mHasIncludeAllContentSources = true;
  public boolean isIncludeAllContentSources()
  {
    return mIncludeAllContentSources;
  }
  /**
   * copyTo checks this first. When it is false, copyTo clears presence on the destination instead
   * of copying the value.
   */
  public boolean getHasIncludeAllContentSources()
    throws EJBException
  {
    return mHasIncludeAllContentSources;
  }
  public void setIncludeAllContentSources( boolean pIncludeAllContentSources )
  {
    mIncludeAllContentSources = pIncludeAllContentSources;
    // Setting a value always marks it present, which undoes any earlier
    // setHasIncludeAllContentSources(false).
    mHasIncludeAllContentSources = true;
  }
  public void setHasIncludeAllContentSources( boolean pHasIncludeAllContentSources )
    throws EJBException
  {
    mHasIncludeAllContentSources = pHasIncludeAllContentSources;
    // Clearing presence also forces the value to false, so isIncludeAllContentSources reads false
    // while unset. Passing true only sets the marker, so setHas(false) followed by setHas(true)
    // leaves has=true and value=false.
    if ( !pHasIncludeAllContentSources ) {
      mIncludeAllContentSources = false;
    }
  }


  ////////////////////////////////////////////////////////////////////////
  // includeAllCustomData: boolean
  ////////////////////////////////////////////////////////////////////////
  boolean mIncludeAllCustomData = true;
  /**
   * Presence marker for includeAllCustomData, following the same rules as the content-source flag
   * above.
   */
  boolean mHasIncludeAllCustomData = true;
  public boolean isIncludeAllCustomData()
  {
    return mIncludeAllCustomData;
  }
  public boolean getHasIncludeAllCustomData()
    throws EJBException
  {
    return mHasIncludeAllCustomData;
  }
  public void setIncludeAllCustomData( boolean pIncludeAllCustomData )
  {
    mIncludeAllCustomData = pIncludeAllCustomData;
    // Any explicit value marks the property present again.
    mHasIncludeAllCustomData = true;
  }
  public void setHasIncludeAllCustomData( boolean pHasIncludeAllCustomData )
    throws EJBException
  {
    mHasIncludeAllCustomData = pHasIncludeAllCustomData;
    if ( !pHasIncludeAllCustomData ) {
      // An unset flag reads as false; restoring presence with true does not bring back the old
      // value.
      mIncludeAllCustomData = false;
    }
  }


  ////////////////////////////////////////////////////////////////////////
  // logicalPartitions: java.util.Set<atg.repository.search.routing.beans.LogicalPartition>
  ////////////////////////////////////////////////////////////////////////
  Set mLogicalPartitions = new HashSet();
  public Set getLogicalPartitions()
  {
    return mLogicalPartitions;
  }
  public void setLogicalPartitions( Set pLogicalPartitions )
  {
    mLogicalPartitions = pLogicalPartitions;
  }


  ////////////////////////////////////////////////////////////////////////
  // pauseIndexing: boolean
  ////////////////////////////////////////////////////////////////////////
  boolean mPauseIndexing = false;
  /**
   * Unlike the two include flags, this boolean has no presence marker, so copyTo always copies its
   * value.
   */
  public boolean isPauseIndexing()
  {
    return mPauseIndexing;
  }
  public void setPauseIndexing( boolean pPauseIndexing )
  {
    mPauseIndexing = pPauseIndexing;
  }


  ////////////////////////////////////////////////////////////////////////
  // searchEnvironmentSelections: java.util.Set<atg.repository.search.routing.beans.SearchEnvironment>
  ////////////////////////////////////////////////////////////////////////
  Set mSearchEnvironmentSelections = new HashSet();
  public Set getSearchEnvironmentSelections()
  {
    return mSearchEnvironmentSelections;
  }
  public void setSearchEnvironmentSelections( Set pSearchEnvironmentSelections )
  {
    mSearchEnvironmentSelections = pSearchEnvironmentSelections;
  }


  ////////////////////////////////////////////////////////////////////////
  // searchProject: atg.searchadmin.repository.beans.SearchProject
  ////////////////////////////////////////////////////////////////////////
  SearchProject mSearchProject;
  public SearchProject getSearchProject()
  {
    return mSearchProject;
  }
  public void setSearchProject( SearchProject pSearchProject )
  {
    mSearchProject = pSearchProject;
  }


  ////////////////////////////////////////////////////////////////////////
  // sourceIndex: atg.repository.search.routing.beans.SearchIndex
  ////////////////////////////////////////////////////////////////////////
  SearchIndex mSourceIndex;
  public SearchIndex getSourceIndex()
  {
    return mSourceIndex;
  }
  public void setSourceIndex( SearchIndex pSourceIndex )
  {
    mSourceIndex = pSourceIndex;
  }


  ////////////////////////////////////////////////////////////////////////
  // subname: java.lang.String
  ////////////////////////////////////////////////////////////////////////
  String mSubname;
  public String getSubname()
  {
    return mSubname;
  }
  public void setSubname( String pSubname )
  {
    mSubname = pSubname;
  }


  ////////////////////////////////////////////////////////////////////////
  // syncSteps: java.util.List<atg.searchadmin.repository.beans.BaseSyncStep>
  ////////////////////////////////////////////////////////////////////////
  List mSyncSteps = new ArrayList();
  /**
   * Returns the live ordered list, not a copy, so callers can reorder or edit the steps in place.
   */
  public List getSyncSteps()
  {
    return mSyncSteps;
  }
  public void setSyncSteps( List pSyncSteps )
  {
    mSyncSteps = pSyncSteps;
  }


  ////////////////////////////////////////////////////////////////////////
  // taskType: atg.searchadmin.repository.beans.SyncTaskType
  ////////////////////////////////////////////////////////////////////////
  SyncTaskType mTaskType;
  public SyncTaskType getTaskType()
  {
    return mTaskType;
  }
  public void setTaskType( SyncTaskType pTaskType )
  {
    mTaskType = pTaskType;
  }


  ////////////////////////////////////////////////////////////////////////
  // BeanImpl state management methods
  ////////////////////////////////////////////////////////////////////////

  public void writeInstance()
    throws EJBException
  {
    // Nothing to do.
  }

  /**
   * Fields here are always writable, so there is nothing to prepare; this matches _isMutable
   * returning true.
   */
  public void prepareInstanceForWrite()
    throws EJBException
  {
    // Nothing to do.
  }

  public boolean _isMutable()
  {
    return true;
  }

  /**
   * Reports the in-memory bean home, while _getRepositoryHome reports the repository-backed home
   * for the same type. The repository class reports the same two homes the other way round.
   */
  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mBaseSyncTaskHome;
  }

  public EJBLocalHome _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mBaseSyncTaskHome;
  }

  /**
   * An in-memory bean has no repository id, so the key request goes to the RJSupport helper meant
   * for that case.
   */
  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Identity is reference equality, so two beans with identical field values are still not
   * identical.
   */
  public boolean isIdentical( EJBLocalObject obj )
  {
    return obj == this;
  }
  /**
   * No backing store exists, so removal has nothing to delete.
   */
  public void remove()
    throws RemoveException
  {
    // Nothing to do.
  }

}
