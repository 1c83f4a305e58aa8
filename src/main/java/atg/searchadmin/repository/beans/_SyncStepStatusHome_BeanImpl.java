/*
 * Home for the in-memory bean form of a sync-step status. create looks up the search admin
 * repository, swapping a secured repository for the one it wraps, and then looks up the
 * syncStepStatus descriptor; a lookup failure surfaces as EJBException. It then returns a new,
 * empty _SyncStepStatus_BeanImpl. Bean objects are never stored, so every lookup by key fails and
 * removal does nothing.
 */
package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public
    class _SyncStepStatusHome_BeanImpl
    extends _SyncStepStatusHome_Impl
{
    private static final long serialVersionUID = 1L;


    // Constructor for the entity bean implementation

    _SyncStepStatusHome_BeanImpl ()
        throws EJBException
    {
    }


    public SyncStepStatus create ()
        throws CreateException, EJBException
    {

        Repository repository = null;
        RepositoryItemDescriptor itemDesc = null;
        try {
            repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
            // A GenericSecuredRepository is replaced by its underlying repository before the
            // descriptor is looked up.
            if (repository instanceof GenericSecuredRepository)
                repository = ((GenericSecuredRepository)repository).getRepository();
            itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "syncStepStatus");
        } catch (DataModelException e)
        {
            // The DataModelException is kept as the cause, so callers only deal with EJBException.
            throw new EJBException(e);
        }

        SyncStepStatus beanObject = new  _SyncStepStatus_BeanImpl ();

        return beanObject;
    }


    public SyncStepStatus create (String pId)
        throws CreateException, EJBException
    {
        // The passed-in id is ignored.
        SyncStepStatus beanObject = create();
        return beanObject;
    }


    public SyncStepStatus findByPrimaryKey (String primaryKey)
        throws FinderException, EJBException
    {
        // Bean objects are not kept anywhere, so every key, whatever it is, ends in
        // ObjectNotFoundException.
        throw new ObjectNotFoundException ();
    }
    /**
     * Nothing to do, because no stored bean objects exist.
     */
    public void remove(Object primaryKey) throws RemoveException, EJBException {
    }

}
