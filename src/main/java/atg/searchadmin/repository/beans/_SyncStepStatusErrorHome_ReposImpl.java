/*
 * Creates, finds, removes and wraps syncStepStatusError items held in the search admin repository,
 * and hands them out as SyncStepStatusError objects. The constructor looks up the repository and
 * the item descriptor and stores them in static fields. The create, find and remove methods read
 * those fields, so a home must be constructed before any of them is called. Every item this home
 * returns passes through the static factory sFactory, which builds a
 * _SyncStepStatusError_ReposImpl around it.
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
    class _SyncStepStatusErrorHome_ReposImpl
    extends _SyncStepStatusErrorHome_Impl
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all instances and also read by _SyncStepStatusError_ReposImpl when it writes or
     * removes items; null until the first home is constructed.
     */
    public static Repository sRepository;


    public static RepositoryItemDescriptor sItemDescriptor;


    /**
     * The pNewlyCreated argument is ignored: the item's own isTransient flag decides whether the
     * wrapper starts out as new. A null item gives a null result instead of a wrapper.
     */
    public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory()
    {
        public Object wrap (RepositoryItem pItem, boolean pNewlyCreated)
        {
            if (pItem == null)
            {
                return null;
            }

            return new  _SyncStepStatusError_ReposImpl (pItem, pItem.isTransient ());
        }
    };


    _SyncStepStatusErrorHome_ReposImpl () throws DataModelException
    {
        sRepository = RJSupport.findRepository ("/atg/searchadmin/SearchAdminRepository");
        sItemDescriptor = RJSupport.findItemDescriptor ("/atg/searchadmin/SearchAdminRepository", sRepository, "syncStepStatusError");
    }

    public SyncStepStatusError create ()
        throws CreateException, EJBException
    {
        // The item comes back from RJSupport already wrapped by sFactory, so the cast to the
        // interface type holds.
        return (SyncStepStatusError)RJSupport.createNewRepository (sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepStatusError", sFactory);
    }


    public SyncStepStatusError create (String pId)
        throws CreateException, EJBException
    {
        return (SyncStepStatusError)RJSupport.createNewRepository (sRepository, "/atg/searchadmin/SearchAdminRepository", "syncStepStatusError", pId, sFactory);
    }


    public SyncStepStatusError findByPrimaryKey (String primaryKey)
        throws FinderException, EJBException
    {
        // Whatever RJSupport finds for this key under the syncStepStatusError descriptor is
        // wrapped through sFactory.
        return (SyncStepStatusError)RJSupport.findByRepositoryId (primaryKey, sRepository, "syncStepStatusError", sFactory);
    }

    public Collection wrapRepositoryItems (Collection pRepositoryItems)
    {
        // Builds a new list in the input's iteration order, with one entry per input item; a null
        // element becomes a null entry rather than being skipped.
        Collection coll = new ArrayList ();
        Iterator it = pRepositoryItems.iterator ();
        while (it.hasNext ())
        {
            coll.add (wrapRepositoryItem ((RepositoryItem)it.next ()));
        }
        return coll;
    }

    public SyncStepStatusError wrapRepositoryItem (RepositoryItem pRepositoryItem)
    {
        // The false flag has no effect, because the factory reads isTransient from the item
        // instead.
        return (SyncStepStatusError)sFactory.wrap (pRepositoryItem, false);
    }
    public void remove(Object primaryKey) throws RemoveException, EJBException {
        // Removes by key directly, without loading or wrapping the item first.
        RJSupport.removeInstance(_SyncStepStatusErrorHome_ReposImpl.sRepository,  primaryKey, "syncStepStatusError", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

}
