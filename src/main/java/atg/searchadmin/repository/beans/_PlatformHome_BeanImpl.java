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

/**
 * Home for non-persistent Platform beans. create builds in-memory objects, findByPrimaryKey always
 * fails and remove does nothing.
 */
public class _PlatformHome_BeanImpl extends _PlatformHome_Impl
{
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    _PlatformHome_BeanImpl() throws EJBException
    {
    }


    //------------------------------------------------------------------------



    /**
     * Creates a new, non-persistent Platform bean object after looking up
     * the repository and its item descriptor.
     * 
     * @return The newly created {@link Platform} object.
     */
    public Platform create() throws CreateException, EJBException
    {
        Repository      repository = null;
        RepositoryItemDescriptor  itemDesc = null;

        // The lookups run first, and a DataModelException is rethrown as EJBException, so no bean
        // is returned on failure.
        try {
            repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
            // A GenericSecuredRepository is unwrapped so the item descriptor is looked up on the
            // repository it wraps.
            if (repository instanceof GenericSecuredRepository) {
                repository = ((GenericSecuredRepository) repository).getRepository();
            }
            itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "platform");
        } catch (DataModelException e) {
            throw new EJBException(e);
        }

        // The new bean reports maxPartitionSize and platformId as present with value 0. Its id is
        // null.
        Platform beanObject = new _Platform_BeanImpl();

        return beanObject;
        
    }


    //------------------------------------------------------------------------



    /**
     * Creates a new, non-persistent {@link Platform} bean object.
     * The given id is ignored.
     * 
     * @param  pId - The ID of the new Platform object to create.
     * 
     * @return The newly created {@link Platform} object.
     */
    public Platform create (String pId) throws CreateException, EJBException
    {
        // For non-persistent repository items do nothing with the Id.
        return create();
    }


    //------------------------------------------------------------------------


    /**
     * Always throws an ObjectNotFoundException because bean objects
     * cannot be looked up by primary key.
     * 
     * @param  primaryKey - The primary key of the item to find.
     * 
     * @return Never returns a value.
     */
    public Platform findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        throw new ObjectNotFoundException();
    }


    //------------------------------------------------------------------------




    /**
     * Does nothing because bean objects are not stored in the repository.
     * 
     * @param primaryKey An object representing the primary key of the
     *     {@link Platform} object you want removed.
     */
    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
    }


    //------------------------------------------------------------------------
}
