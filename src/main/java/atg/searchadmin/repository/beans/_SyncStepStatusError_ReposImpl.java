/*
 * Wraps one syncStepStatusError repository item and exposes its properties through typed getters
 * and setters. Getters read straight from the wrapped item through RJSupport. Each setter first
 * calls prepareInstanceForWrite, which gets a mutable item once and caches it in mMutableItem, and
 * then writes the value there. writeInstance passes that mutable item to the repository along with
 * the newly-created flag, then clears the flag. Writes and removal use the static repository of
 * _SyncStepStatusErrorHome_ReposImpl, so that home must already be constructed.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public
    class _SyncStepStatusError_ReposImpl
    extends _SyncStepStatusError_Impl
    implements RepositoryItemWrapper, RJRepositoryObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The item as it was handed in; getters always read from it, even after a separate mutable
     * item has been obtained.
     */
    RepositoryItem mItem;

    /**
     * Stays null until a write is prepared, except for a new item that is already mutable;
     * _isMutable reports whether it is set.
     */
    MutableRepositoryItem mMutableItem;

    boolean mNewlyCreated;

    public boolean isNewlyCreated ()
    {
        return mNewlyCreated;
    }

    /**
     * When a new item is already a MutableRepositoryItem, it doubles as the write target, so
     * prepareInstanceForWrite never needs to fetch one.
     */
    _SyncStepStatusError_ReposImpl (RepositoryItem pItem, boolean pNewlyCreated)
    {
        mItem = pItem;
        mNewlyCreated = pNewlyCreated;
        if (mNewlyCreated)
        {
            if (mItem instanceof MutableRepositoryItem)
            {
                mMutableItem = (MutableRepositoryItem)mItem;
            }
        }
    }

    /**
     * Leaves mNewlyCreated false and mMutableItem null, so the first write goes through
     * prepareInstanceForWrite.
     */
    _SyncStepStatusError_ReposImpl (RepositoryItem pItem)
    {
        mItem = pItem;
    }

    public String toString ()
    {
        return super.toString () + "[item=" + mItem + "]";
    }

    public RepositoryItem _getRepositoryItem ()
    {
        return mItem;
    }

    public Object getPropertyValue (String propertyName)
    {
        return RJSupport.getPropertyValue (mItem, propertyName);
    }

    /**
     * Generic by-name write; it passes null where the typed setters pass the interface class name.
     */
    public void setPropertyValue (String propertyName, Object value)
        throws EJBException
    {
        prepareInstanceForWrite ();
        RJSupport.setPropertyValue (mMutableItem, value, propertyName, null);
    }

    public String getCause ()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue (mItem, "cause");
    }

    public void setCause (String value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "cause", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public String getContentId ()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue (mItem, "contentId");
    }

    public void setContentId (String value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "contentId", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public String getErrorMessage ()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue (mItem, "errorMessage");
    }

    public void setErrorMessage (String value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "errorMessage", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public String getId ()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue (mItem, "id");
    }

    public void setId (String value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "id", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public Timestamp getOccurredTime ()
        throws EJBException
    {
        return (Timestamp)RJSupport.getPropertyValue (mItem, "occurredTime");
    }

    public void setOccurredTime (Timestamp value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "occurredTime", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public String getResponse ()
        throws EJBException
    {
        return (String)RJSupport.getPropertyValue (mItem, "response");
    }

    public void setResponse (String value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value), "response", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public SyncStepStatus getSyncStepStatus ()
        throws EJBException
    {
        // The referenced item is wrapped with the SyncStepStatus home's factory, so the caller
        // gets a _SyncStepStatus_ReposImpl or null.
        return (SyncStepStatus)RJSupport.getRepositoryItemPropertyValue (mItem, "syncStepStatus", _SyncStepStatusHome_ReposImpl.sFactory);
    }

    public void setSyncStepStatus (SyncStepStatus value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        RJSupport.setRepositoryItemPropertyValue (mMutableItem, value, "syncStepStatus", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public SyncStepStatusErrorType getType ()
        throws EJBException
    {
        // The stored raw value is mapped back to its SyncStepStatusErrorType constant through the
        // sInstanceByValue table; the type, property and owner names are also passed to RJSupport.
        return (SyncStepStatusErrorType)RJSupport.getEnumerationByValue (RJSupport.getPropertyValue (mItem, "type"), SyncStepStatusErrorType.sInstanceByValue, "atg.searchadmin.repository.beans.SyncStepStatusErrorType", "type", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public void setType (SyncStepStatusErrorType value)
        throws EJBException
    {
        prepareInstanceForWrite ();

        // Stores the constant's mValue instead of the constant itself, which is what getType maps
        // back; a null argument stores null.
        RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject (value == null ? null : value.mValue), "type", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    public boolean isRemoved ()
        throws EJBException
    {
        return RJSupport.isRemoved (mItem);
    }


    public void writeInstance ()
        throws EJBException
    {
        // Makes sure a write target exists even if no setter has run, so a fresh wrapper can still
        // be written.
        prepareInstanceForWrite ();
        RJSupport.writeInstance (_SyncStepStatusErrorHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SyncStepStatusError");
        // Cleared after the first write, so every later writeInstance passes false to RJSupport.
        mNewlyCreated = false;
    }

    public void prepareInstanceForWrite ()
        throws EJBException
    {
        // The repository is asked only once; later calls reuse the cached mutable item.
        if (mMutableItem == null)
        {
            mMutableItem = RJSupport.prepareInstanceForWrite (_SyncStepStatusErrorHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SyncStepStatusError");
        }
    }

    public boolean _isMutable ()
    {
        return mMutableItem != null;
    }

    public EJBLocalHome getEJBLocalHome ()
    {
        return SearchAdminRepositoryHomes.reposImpl.mSyncStepStatusErrorHome;
    }

    public EJBLocalHome _getBeanHome ()
    {
        return SearchAdminRepositoryHomes.beanImpl.mSyncStepStatusErrorHome;
    }

    public Object getPrimaryKey ()
    {
        // The key is the wrapped item's repository id, not the value read through getId.
        return mItem.getRepositoryId ();
    }

    public boolean isIdentical (EJBLocalObject obj)
    {
        if (obj instanceof _SyncStepStatusError_ReposImpl)
        {
            // Only another repository-form wrapper can match, and the items are compared with
            // RJSupport.isSameInstance; equals compares them with the item's own equals instead.
            return RJSupport.isSameInstance (mItem, ((_SyncStepStatusError_ReposImpl)obj).mItem);
        }
        return false;
    }

    public boolean equals (Object obj)
    {
        if (obj instanceof _SyncStepStatusError_ReposImpl)
            return mItem.equals (((_SyncStepStatusError_ReposImpl)obj).mItem);
        return false;
    }

    public int hashCode ()
    {
        // Uses the same item that equals compares, so the two stay consistent.
        return mItem.hashCode ();
    }

    public void remove ()
        throws EJBException
    {
        // Removal works on the mutable item, so one is prepared first, even for a wrapper that was
        // never written.
        prepareInstanceForWrite ();
        RJSupport.removeInstance (_SyncStepStatusErrorHome_ReposImpl.sRepository, mMutableItem, "syncStepStatusError", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }
}
