package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * Bean implementation of the content of the HistoryData component.
 */
public class _HistoryData_BeanImpl extends _HistoryData_Impl
  implements RJBeanObject
{
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /** 
   * @generated
   */
	int mContentItemCount;
	boolean mHasContentItemCount = true;

	/** @generated */
	public int getContentItemCount() { return mContentItemCount; }

	/** @generated */
	public boolean getHasContentItemCount() throws EJBException { return mHasContentItemCount; }

	/** @generated */
	public void setContentItemCount(int value)
	{
	  mContentItemCount = value;
	  mHasContentItemCount = true;
	}

	/** @generated */
	public void setHasContentItemCount(boolean value) throws EJBException
	{
	  mHasContentItemCount = value;
	  if (! value)
	  {
		mContentItemCount = 0;
	  }
	}

	/** 
	 * @generated
	 */
	Timestamp mEndTime;

	/** 
	 * @generated
	 */
	public Timestamp getEndTime() { return mEndTime; }

	/*
	 * @generated
	 */
	public void setEndTime(Timestamp attrValue) { mEndTime = attrValue; }

	/** 
	 * @generated
	 */
	String mId;

	/** 
	 * @generated
	 */
	public String getId() { return mId; }

	/**
	 * @generated
	 */
	public void setId(String attrValue) { mId = attrValue; }

	/**
	 * @generated
	 */
	int mRealPartitionSize;
	boolean mHasRealPartitionSize = true;

	/** @generated */
	public int getRealPartitionSize() { return mRealPartitionSize; }

	/** @generated */
	public boolean getHasRealPartitionSize() throws EJBException { return mHasRealPartitionSize; }

	/** @generated */
	public void setRealPartitionSize(int value)
	{
	  mRealPartitionSize = value;
	  mHasRealPartitionSize = true;
	}

	/** @generated */
	public void setHasRealPartitionSize(boolean value) throws EJBException
	{
	  mHasRealPartitionSize = value;
	  if (! value)
	  {
		mRealPartitionSize = 0;
	  }
	}

	/** 
	 * @generated
	 */
	Timestamp mStartTime;

	/** 
	 * @generated
	 */
	public Timestamp getStartTime() { return mStartTime; }

	/*
	 * @generated
	 */
	public void setStartTime(Timestamp attrValue) { mStartTime = attrValue; }

	/**
	 * @generated
	 */
	boolean mSuccessfulCompletion;
	boolean mHasSuccessfulCompletion = true;

	/** @generated */
	public boolean isSuccessfulCompletion() { return mSuccessfulCompletion; }

	/** @generated */
	public boolean getHasSuccessfulCompletion() throws EJBException { return mHasSuccessfulCompletion; }

	/** @generated */
	public void setSuccessfulCompletion(boolean value)
	{
	  mSuccessfulCompletion = value;
	  mHasSuccessfulCompletion = true;
	}

	/** @generated */
	public void setHasSuccessfulCompletion(boolean value) throws EJBException
	{
	  mHasSuccessfulCompletion = value;
	  if (! value)
	  {
		mSuccessfulCompletion = false;
	  }
	}

	/** 
	 * @generated
	 */
	List mSyncStepStatuses = new ArrayList();

	/** 
	 * @generated
	 */
	public List getSyncStepStatuses() { return mSyncStepStatuses; }

	/*
	 * @generated
	 */
	public void setSyncStepStatuses(List attrValue) { mSyncStepStatuses = attrValue; }

  //-------------------------------------
  /**
   * For beans, which are mutable.
   * @generated
   */
  public void writeInstance()
         throws EJBException
  {}

  /**
   * @generated
   */
  public void prepareInstanceForWrite()
        throws EJBException
  {}

  /**
   * @generated
   */
  public boolean _isMutable() { return true; }


  /* Returns the local home interface of this EJB.
   * @generated
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mHistoryDataHome;
  }

  /* Returns the local home interface associated with the repository implementation of this EJB.
   * @generated
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome()
   */
  public EJBLocalHome _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mHistoryDataHome;
  }

  /**
   * Beans cannot provide a getPrimaryKey implementation.
   * 
   * @generated
   * @see javax.ejb.EJBLocalObject#getPrimaryKey
   */
  public Object getPrimaryKey()
         throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /** 
   * isIdentical for beans returns true if and only if they
   * are the same instance.
   * @generated
   * @see javax.ejb.EJBLocalObject#isIdentical
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    return obj == this;
  }
  
  //-------------------------------------
  /**
   * Does nothing for a <code>RJBeanObject</code>.
   * @generated
   */
  public void remove()
         throws RemoveException
  {}
}
