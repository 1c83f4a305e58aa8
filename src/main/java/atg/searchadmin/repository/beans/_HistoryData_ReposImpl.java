package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * A generated class which acts as an EJB style view onto a RepositoryItem.
 */
public class _HistoryData_ReposImpl extends _HistoryData_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  //-------------------------------------
  /** @generated */
  RepositoryItem mItem;

  /** @generated */
  MutableRepositoryItem mMutableItem;

  /** @generated */
  boolean mNewlyCreated;

  /**
   * Whether the wrapped repository item was newly created and not yet written.
   * @generated
   */
  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /** @generated */
  _HistoryData_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  /** @generated */
  _HistoryData_ReposImpl(RepositoryItem pItem) {
    mItem = pItem;
  }

  /**
   * @generated
   */
  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }

  /** 
   * For internal use only.
   * @generated
   */
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }
  
  /*
   * @generated
   * @see atg.repository.tojava.runtime.RJSupport#getPropertyValue
   */
  public Object getPropertyValue(String propertyName) { 
    return RJSupport.getPropertyValue(mItem, propertyName); 
  }

  /*
   * @generated
   */
  public void setPropertyValue(String propertyName, Object value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null); 
  }

  //-------------------------------------
  // contentItemCount property

  /**
   * Get accessor for contentItemCount
   * @generated
   */
  public int getContentItemCount()
         throws EJBException
  { 
    return RJSupport.toInteger("atg.searchadmin.repository.beans.HistoryData", "contentItemCount", RJSupport.getPropertyValue(mItem, "contentItemCount"));
  }

  /**
   * has attribute value accessor for contentItemCount
   * @generated
   */
  public boolean getHasContentItemCount() throws EJBException
  { 
    return RJSupport.getPropertyValue(mItem, "contentItemCount") != null;
  }


  /**
   * Set accessor for contentItemCount
   * @generated
   */
  public void setContentItemCount(int value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "contentItemCount",
      "atg.searchadmin.repository.beans.HistoryData"
    );
  }

  /**
   * has attribute value set accessor for contentItemCount
   * @generated
   */
  public void setHasContentItemCount(boolean value) 
         throws EJBException
  { 
    if (! value)
    {
       prepareInstanceForWrite();
       RJSupport.setPropertyValue
       (
          mMutableItem,
          null,
          "contentItemCount",
          "atg.searchadmin.repository.beans.HistoryData"
       );
    }
  }

  //-------------------------------------
  // endTime property

  /**
   * Get accessor for endTime
   * @generated
   */
  public Timestamp getEndTime()
         throws EJBException
  { 
    return (Timestamp) RJSupport.getPropertyValue(mItem, "endTime");
  }

  /**
   * Set accessor for endTime
   * @generated
   */
  public void setEndTime(Timestamp value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "endTime",
      "atg.searchadmin.repository.beans.HistoryData"
    );
  }

  //-------------------------------------
  // id property

  /**
   * Get accessor for id
   * @generated
   */
  public String getId()
         throws EJBException
  { 
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }

  /**
   * Set accessor for id
   * @generated
   */
  public void setId(String value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "id",
      "atg.searchadmin.repository.beans.HistoryData"
    );
  }

  //-------------------------------------
  // realPartitionSize property

  /**
   * Get accessor for realPartitionSize
   * @generated
   */
  public int getRealPartitionSize()
         throws EJBException
  { 
    return RJSupport.toInteger("atg.searchadmin.repository.beans.HistoryData", "realPartitionSize", RJSupport.getPropertyValue(mItem, "realPartitionSize"));
  }

  /**
   * has attribute value accessor for realPartitionSize
   * @generated
   */
  public boolean getHasRealPartitionSize() throws EJBException
  { 
    return RJSupport.getPropertyValue(mItem, "realPartitionSize") != null;
  }


  /**
   * Set accessor for realPartitionSize
   * @generated
   */
  public void setRealPartitionSize(int value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "realPartitionSize",
      "atg.searchadmin.repository.beans.HistoryData"
    );
  }

  /**
   * has attribute value set accessor for realPartitionSize
   * @generated
   */
  public void setHasRealPartitionSize(boolean value) 
         throws EJBException
  { 
    if (! value)
    {
       prepareInstanceForWrite();
       RJSupport.setPropertyValue
       (
          mMutableItem,
          null,
          "realPartitionSize",
          "atg.searchadmin.repository.beans.HistoryData"
       );
    }
  }

  //-------------------------------------
  // startTime property

  /**
   * Get accessor for startTime
   * @generated
   */
  public Timestamp getStartTime()
         throws EJBException
  { 
    return (Timestamp) RJSupport.getPropertyValue(mItem, "startTime");
  }

  /**
   * Set accessor for startTime
   * @generated
   */
  public void setStartTime(Timestamp value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "startTime",
      "atg.searchadmin.repository.beans.HistoryData"
    );
  }

  //-------------------------------------
  // successfulCompletion property

  /**
   * Get accessor for successfulCompletion
   * @generated
   */
  public boolean isSuccessfulCompletion()
         throws EJBException
  { 
    return RJSupport.toBoolean("atg.searchadmin.repository.beans.HistoryData", "successfulCompletion", RJSupport.getPropertyValue(mItem, "successfulCompletion"));
  }

  /**
   * has attribute value accessor for successfulCompletion
   * @generated
   */
  public boolean getHasSuccessfulCompletion() throws EJBException
  { 
    return RJSupport.getPropertyValue(mItem, "successfulCompletion") != null;
  }


  /**
   * Set accessor for successfulCompletion
   * @generated
   */
  public void setSuccessfulCompletion(boolean value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue
    (
      mMutableItem,
      RJSupport.toObject(value),
      "successfulCompletion",
      "atg.searchadmin.repository.beans.HistoryData"
    );
  }

  /**
   * has attribute value set accessor for successfulCompletion
   * @generated
   */
  public void setHasSuccessfulCompletion(boolean value) 
         throws EJBException
  { 
    if (! value)
    {
       prepareInstanceForWrite();
       RJSupport.setPropertyValue
       (
          mMutableItem,
          null,
          "successfulCompletion",
          "atg.searchadmin.repository.beans.HistoryData"
       );
    }
  }

  //-------------------------------------
  // syncStepStatuses property

  /**
   * Get accessor for syncStepStatuses
   * @generated
   */
  public List getSyncStepStatuses()
         throws EJBException
  { 
    return RJSupport.getRepositoryItemListPropertyValue
    (
      mItem,
      "syncStepStatuses",
      _SyncStepStatusHome_ReposImpl.sFactory,
      SyncStepStatus.class
    );
  }

  /**
   * Set accessor for syncStepStatuses
   * @generated
   */
  public void setSyncStepStatuses(List value)
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemListPropertyValue
    (
      mMutableItem,
      value,
      "syncStepStatuses",
      "atg.searchadmin.repository.beans.HistoryData",
      SyncStepStatus.class
    );
  }

  /*
   * @generated
   * @see atg.repository.tojava.runtime.RJSupport#isRemoved
   */
  public boolean isRemoved()
         throws EJBException
  { 
    return RJSupport.isRemoved(mItem); 
  }

  /**
   * Writes the wrapped repository item, using the RJSupport helper to do so.
   * @see atg.repository.tojava.runtime.RJSupport#writeInstance
   * @generated
   */
  public void writeInstance()
         throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.writeInstance(_HistoryDataHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.HistoryData");
    mNewlyCreated = false;
  }

  /**
   * Obtains a MutableRepositoryItem, if necessary, so that persistent
   * properties can be set on this instance.
   * @see atg.repository.tojava.runtime.RJSupport#prepareInstanceForWrite
   * @generated
   */
  public void prepareInstanceForWrite()
         throws EJBException
  {
    if (mMutableItem == null)
    {
      mMutableItem = RJSupport.prepareInstanceForWrite
      (
        _HistoryDataHome_ReposImpl.sRepository,
        mItem,
        mMutableItem,
        "atg.searchadmin.repository.beans.HistoryData"
      );
    }
  }

  /**
   * @generated
   */
  public boolean _isMutable() { return mMutableItem != null; }


  /* Returns the local home interface of this EJB.
   * @generated
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mHistoryDataHome;
  }

  /* Returns the local home interface associated with the bean of this EJB.
   * @generated
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mHistoryDataHome;
  }

  /**
   * Get accessor for this instance's primary key
   * @generated
   * @see javax.ejb.EJBLocalObject#getPrimaryKey
   */
  public Object getPrimaryKey()
  {
    return mItem.getRepositoryId();
  }

  /*
   * @generated
   * @see javax.ejb.EJBLocalObject#isIdentical
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    if (obj instanceof _HistoryData_ReposImpl)
    {
      return RJSupport.isSameInstance(mItem, ((_HistoryData_ReposImpl)obj).mItem);
    }
    else
    {
      return false;
    }
  }


  /**
   * Returns true if another _HistoryData_ReposImpl
   * wraps the same RepositoryItem
   * @generated
   * @see java.lang.Object#equals
   */
  public boolean equals(Object obj)
  {
    return (obj instanceof _HistoryData_ReposImpl) ? mItem.equals(((_HistoryData_ReposImpl)obj).mItem) : false;    
  }

  /** 
   * @generated
   * @see java.lang.Object#hashCode
   */
  public int hashCode()
  {
    return mItem.hashCode();
  }

  /**          
   * remove method should be called on the object, not the home interface
   * @generated
   * @see atg.repository.tojava.runtime.RJSupport#removeInstance
   * @see javax.ejb.EJBLocalObject#remove
   */
  public void remove()
      throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.removeInstance(_HistoryDataHome_ReposImpl.sRepository, mMutableItem, "historyData", "atg.searchadmin.repository.beans.HistoryData");    
  }

}
