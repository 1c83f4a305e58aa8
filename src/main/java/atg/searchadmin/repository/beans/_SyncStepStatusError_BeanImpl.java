/*
 * Holds a sync-step error entirely in memory: each property sits in a plain field with a getter
 * and a setter, and nothing reads from or writes to the repository. The persistence hooks
 * writeInstance, prepareInstanceForWrite and remove do nothing, the object always reports itself
 * mutable, and identity is by reference. The two home accessors point to the bean-form and
 * repository-form homes in SearchAdminRepositoryHomes, which links this form to its repository
 * counterpart.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public
    class _SyncStepStatusError_BeanImpl
    extends _SyncStepStatusError_Impl
    implements RJBeanObject
{
    private static final long serialVersionUID = 1L;

    String mCause;


    public String getCause ()
    {
        return mCause;
    }

    public void setCause (String value)
    {
        mCause = value;
    }

    String mContentId;


    public String getContentId ()
    {
        return mContentId;
    }

    public void setContentId (String value)
    {
        mContentId = value;
    }

    String mErrorMessage;


    public String getErrorMessage ()
    {
        return mErrorMessage;
    }

    public void setErrorMessage (String value)
    {
        mErrorMessage = value;
    }

    /**
     * Not copied by copyTo in _SyncStepStatusError_Impl, so an id set here stays on this object
     * only.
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

    Timestamp mOccurredTime;


    public Timestamp getOccurredTime ()
    {
        return mOccurredTime;
    }

    public void setOccurredTime (Timestamp value)
    {
        mOccurredTime = value;
    }

    String mResponse;


    public String getResponse ()
    {
        return mResponse;
    }

    public void setResponse (String value)
    {
        mResponse = value;
    }

    /**
     * Only the reference is stored; setting it does not add this error to that status's own error
     * set.
     */
    SyncStepStatus mSyncStepStatus;


    public SyncStepStatus getSyncStepStatus ()
    {
        return mSyncStepStatus;
    }

    public void setSyncStepStatus (SyncStepStatus value)
    {
        mSyncStepStatus = value;
    }

    SyncStepStatusErrorType mType;


    public SyncStepStatusErrorType getType ()
    {
        return mType;
    }

    public void setType (SyncStepStatusErrorType value)
    {
        mType = value;
    }


    public void writeInstance ()
        throws EJBException
    {
    }

    public void prepareInstanceForWrite ()
        throws EJBException
    {
    }

    /**
     * Always true, because setters write plain fields and need no preparation.
     */
    public boolean _isMutable ()
    {
        return true;
    }

    public EJBLocalHome getEJBLocalHome ()
    {
        return SearchAdminRepositoryHomes.beanImpl.mSyncStepStatusErrorHome;
    }

    public EJBLocalHome _getRepositoryHome ()
    {
        return SearchAdminRepositoryHomes.reposImpl.mSyncStepStatusErrorHome;
    }

    public Object getPrimaryKey ()
        throws EJBException
    {
        // This form has no repository item behind it, so the key request goes to
        // RJSupport.cantCallGetPrimaryKeyOnBean rather than returning mId.
        return RJSupport.cantCallGetPrimaryKeyOnBean ();
    }

    public boolean isIdentical (EJBLocalObject obj)
    {
        // Two bean objects with equal fields still count as different; only the same reference
        // matches.
        return obj == this;
    }

    public void remove ()
        throws RemoveException
    {
    }

}
