package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Home for non-persistent IndexVersion beans. create builds plain in-memory objects,
 * findByPrimaryKey always fails, findAll finds nothing and remove does nothing.
 */
public class _IndexVersionHome_BeanImpl extends _IndexVersionHome_Impl
{
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    _IndexVersionHome_BeanImpl() throws EJBException
    {
    }


    //------------------------------------------------------------------------



    /**
     * Creates a new, non-persistent IndexVersion bean object after looking up
     * the repository and its item descriptor.
     * 
     * @return The newly created {@link IndexVersion} object.
     */
    public IndexVersion create() throws CreateException, EJBException
    {
        Repository      repository = null;
        RepositoryItemDescriptor  itemDesc = null;

        // The lookups run before any bean is built, so a missing repository or item descriptor
        // fails create with an EJBException wrapping the DataModelException, and no bean is
        // returned.
        try {
            repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
            // A GenericSecuredRepository is unwrapped so that the item descriptor is looked up on
            // the repository it wraps.
            if (repository instanceof GenericSecuredRepository) {
                repository = ((GenericSecuredRepository) repository).getRepository();
            }
            itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "indexVersion");
        } catch (DataModelException e) {
            throw new EJBException(e);
        }

        // The new bean reports charSize, majorVersion and minorVersion as present with value 0.
        // Its id and platform are null.
        IndexVersion beanObject = new _IndexVersion_BeanImpl();

        return beanObject;
        
    }


    //------------------------------------------------------------------------



    /**
     * Creates a new, non-persistent {@link IndexVersion} bean object.
     * The given id is ignored.
     * 
     * @param  pId - The ID of the new IndexVersion object to create.
     * 
     * @return The newly created {@link IndexVersion} object.
     */
    public IndexVersion create (String pId) throws CreateException, EJBException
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
    public IndexVersion findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        throw new ObjectNotFoundException();
    }


    //------------------------------------------------------------------------

    /**
     * Returns an empty collection because bean objects are not stored
     * in the repository.
     * 
     * @return An empty collection.
     */
    public Collection findAll() throws FinderException, EJBException
    {
        // The result is always empty, whatever the repository holds.
        return RJSupport.getEmptyCollection();
    }


    //------------------------------------------------------------------------



    /**
     * Does nothing because bean objects are not stored in the repository.
     * 
     * @param primaryKey An object representing the primary key of the
     *     {@link IndexVersion} object you want removed.
     */
    public void remove(Object primaryKey) throws RemoveException, EJBException
    {
    }


    //------------------------------------------------------------------------
}
