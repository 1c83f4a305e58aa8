/*
 * Holds a sync-step status entirely in memory: each property is a plain field with a getter and a
 * setter, and nothing touches the repository. The errors set starts empty instead of null.
 * writeInstance, prepareInstanceForWrite and remove do nothing, the object always reports itself
 * mutable, and identity is by reference. The two home accessors link this form to the bean-form
 * and repository-form homes in SearchAdminRepositoryHomes.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public
    class _SyncStepStatus_BeanImpl
    extends _SyncStepStatus_Impl
    implements RJBeanObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Neither copyTo overload in _SyncStepStatus_Impl copies this property, so it stays on this
     * object only.
     */
    BaseSyncStepBaseType mBaseType;


    public BaseSyncStepBaseType getBaseType ()
    {
        return mBaseType;
    }

    public void setBaseType (BaseSyncStepBaseType value)
    {
        mBaseType = value;
    }

    Timestamp mEndTime;


    public Timestamp getEndTime ()
    {
        return mEndTime;
    }

    public void setEndTime (Timestamp value)
    {
        mEndTime = value;
    }

    /**
     * Kept apart from mErrors: changing either one leaves the other alone, so the count can differ
     * from the set's size.
     */
    int mErrorCount;


    public int getErrorCount ()
    {
        return mErrorCount;
    }

    public void setErrorCount (int value)
    {
        mErrorCount = value;
    }

    /**
     * Starts as a new empty HashSet, so getErrors returns null only after setErrors(null). The
     * getter and setter hand over the set itself, so a caller who changes the returned set changes
     * this object.
     */
    Set mErrors = new HashSet ();


    public Set getErrors ()
    {
        return mErrors;
    }

    public void setErrors (Set value)
    {
        mErrors = value;
    }

    /**
     * Not copied by copyTo, so the destination keeps its own id.
     */
    String mId;


    public String getId ()
    {
        return mId;
    }

    public void setId (String value)
    {
        mId = value;
    }

    Timestamp mStartTime;


    public Timestamp getStartTime ()
    {
        return mStartTime;
    }

    public void setStartTime (Timestamp value)
    {
        mStartTime = value;
    }

    SyncStepStatusStatus mStatus;


    public SyncStepStatusStatus getStatus ()
    {
        return mStatus;
    }

    public void setStatus (SyncStepStatusStatus value)
    {
        mStatus = value;
    }

    SyncStepOption mStepOption;


    public SyncStepOption getStepOption ()
    {
        return mStepOption;
    }

    public void setStepOption (SyncStepOption value)
    {
        mStepOption = value;
    }

    SyncStepDefinition mSyncStepDefinition;


    public SyncStepDefinition getSyncStepDefinition ()
    {
        return mSyncStepDefinition;
    }

    public void setSyncStepDefinition (SyncStepDefinition value)
    {
        mSyncStepDefinition = value;
    }

    SyncStepType mSyncStepType;


    public SyncStepType getSyncStepType ()
    {
        return mSyncStepType;
    }

    public void setSyncStepType (SyncStepType value)
    {
        mSyncStepType = value;
    }


    public void writeInstance ()
        throws EJBException
    {
    }

    public void prepareInstanceForWrite ()
        throws EJBException
    {
    }

    public boolean _isMutable ()
    {
        // Always true, because setters only assign fields.
        return true;
    }

    public EJBLocalHome getEJBLocalHome ()
    {
        return SearchAdminRepositoryHomes.beanImpl.mSyncStepStatusHome;
    }

    public EJBLocalHome _getRepositoryHome ()
    {
        return SearchAdminRepositoryHomes.reposImpl.mSyncStepStatusHome;
    }

    public Object getPrimaryKey ()
        throws EJBException
    {
        // There is no repository item here, so RJSupport.cantCallGetPrimaryKeyOnBean handles the
        // call and mId is not returned.
        return RJSupport.cantCallGetPrimaryKeyOnBean ();
    }

    public boolean isIdentical (EJBLocalObject obj)
    {
        // Only the same reference matches; equal field values are not enough.
        return obj == this;
    }

    public void remove ()
        throws RemoveException
    {
    }

}
