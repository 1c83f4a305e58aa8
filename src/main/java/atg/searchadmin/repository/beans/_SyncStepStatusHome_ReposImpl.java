/*
 * Creates, finds, removes and wraps syncStepStatus items in the search admin repository, and
 * returns them as SyncStepStatus objects. The constructor stores the repository and descriptor in
 * static fields, which every other method reads. The public factory sFactory also wraps the parent
 * status returned by _SyncStepStatusError_ReposImpl.getSyncStepStatus. As a result, navigating
 * from an error and looking a status up directly both give the same wrapper type.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public
    class _SyncStepStatusHome_ReposImpl
    extends _SyncStepStatusHome_Impl
{
    private static final long serialVersionUID = 1L;

    public static Repository sRepository;


    public static RepositoryItemDescriptor sItemDescriptor;


    /**
     * The wrapper's new-and-mutable state comes from pItem.isTransient(), not from pNewlyCreated.
     * A stored item therefore gets a wrapper that stays read-only until a write is prepared.
     */
    public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
    {
        public Object wrap (RepositoryItem pItem, boolean pNewlyCreated)
        {
            if (pItem == null)
            {
                return null;
            }

            return new  _SyncStepStatus_ReposImpl (pItem, pItem.isTransient ());
        }
    };


    /**
     * Overwrites the shared static fields every time a home is built; the constructor is
     * package-private, so only code in this package can build one.
     */
    _SyncStepStatusHome_ReposImpl () throws DataModelException
    {
        sRepository = RJSupport.findRepository ("/atg/searchadmin/SearchAdminRepository");
        sItemDescriptor = RJSupport.findItemDescriptor ("/atg/searchadmin/SearchAdminRepository", sRepository, "syncStepStatus");
    }

    public SyncStepStatus create ()
        throws CreateException, EJBException
    {
        return (SyncStepStatus)RJSupport.createNewRepository (sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepStatus", sFactory);
    }


    public SyncStepStatus create (String pId)
        throws CreateException, EJBException
    {
        // Passes the caller's id on to RJSupport, whereas the bean home's create(String) ignores
        // it.
        return (SyncStepStatus)RJSupport.createNewRepository (sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepStatus", pId, sFactory);
    }


    public SyncStepStatus findByPrimaryKey (String primaryKey)
        throws FinderException, EJBException
    {
        return (SyncStepStatus)RJSupport.findByRepositoryId (primaryKey, sRepository, "syncStepStatus", sFactory);
    }

    public Collection wrapRepositoryItems (Collection pRepositoryItems)
    {
        // The result has as many entries as the input, in iteration order, and null elements give
        // null entries.
        Collection coll = new ArrayList ();
        Iterator it = pRepositoryItems.iterator ();
        while (it.hasNext ())
        {
            coll.add (wrapRepositoryItem ((RepositoryItem)it.next ()));
        }
        return coll;
    }

    public SyncStepStatus wrapRepositoryItem (RepositoryItem pRepositoryItem)
    {
        return (SyncStepStatus)sFactory.wrap (pRepositoryItem, false);
    }
    public void remove(Object primaryKey) throws RemoveException, EJBException {
        // Deletes by key under the syncStepStatus descriptor without building a wrapper.
        RJSupport.removeInstance(_SyncStepStatusHome_ReposImpl.sRepository,  primaryKey, "syncStepStatus", "atg.searchadmin.repository.beans.SyncStepStatus");
    }

}
