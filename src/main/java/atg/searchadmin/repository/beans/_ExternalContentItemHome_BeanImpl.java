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
 * Do not try to edit or extend this class manually.
 *
 * @beanclass=atg.searchadmin.repository.beans.ExternalContentItem
 */
public class _ExternalContentItemHome_BeanImpl
        extends _ExternalContentItemHome_Impl {
    /**
     * Fixed so that serialized homes stay readable as long as the fields keep the same shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     *
     * @throws EJBException if there is a failure in creating this
     */
    _ExternalContentItemHome_BeanImpl()
            throws EJBException {
        super();
    }

    /**
     * Creates an item in the repository of this home instance's item type.
     *
     * @return An item created of this home instance's type.
     * @throws CreateException if there is a failure in creating the item
     * @throws EJBException    if there is a failure in creating
     */
    public ExternalContentItem create()
            throws CreateException, EJBException {
        // Look up the repository and item descriptor
        Repository repository = null;
        // The lookup runs before the bean is built. If the repository or its descriptor cannot be
        // found, create fails here.
        RepositoryItemDescriptor itemDesc = null;
        try {
            repository = RJSupport.findRepository
                    ("/atg/searchadmin/SearchAdminRepository");
            // A secured wrapper is replaced by the repository it wraps, so the descriptor is
            // looked up on that underlying repository.
            if (repository instanceof GenericSecuredRepository) {
                repository = ((GenericSecuredRepository)
                        repository).getRepository();
            }
            itemDesc = RJSupport.findItemDescriptor
                    ("/atg/searchadmin/SearchAdminRepository",
                            repository, "externalContentItem");
        }
        catch (DataModelException e) {
            // Lookup failures are rethrown unchecked as EJBException, not as CreateException.
            throw new EJBException(e);
        }

        // Create the bean object
        ExternalContentItem beanObject =
                new _ExternalContentItem_BeanImpl();

        // The returned bean has no backing item, and nothing is written to the repository here.
        return beanObject;
    }

    /**
     * Creates an item in the repository of this home instance's item type.
     *
     * @param pId argument used in creating the item.
     * @return An item created of this home instance's type.
     * @throws CreateException if there is a failure in creating the item
     * @throws EJBException    if there is a failure in creating
     */
    public ExternalContentItem create(String pId)
            throws CreateException, EJBException {
        // Behaves the same as create(); pId is not passed on, so the returned bean's id stays
        // unset.
        return create();
    }

    /**
     * Returns an instance of ExternalContentItem.
     * <i>
     * This is not yet implemented for beans, and always throws
     * ObjectNotFoundException.
     * </i>
     *
     * @param primaryKey The primary key for the item being sought.
     * @return An item of this home instance's type.
     * @throws FinderException if there is an error in finding the item using the given key
     * @throws EJBException    if there is an EJB specific error in finding the item
     */
    public ExternalContentItem findByPrimaryKey(String primaryKey)
            throws FinderException, EJBException {
        // Always throws. ObjectNotFoundException is a FinderException, so callers that already
        // handle finder failures need no extra case.
        throw new ObjectNotFoundException();
    }

    /**
     * Returns a Collection of items matching the query in the finder method
     * constructed by concatenating as much of the finder method name
     * remaining after "findBy", uncapitalized, and the parameter
     * "contentSourceAdapter".
     * <i>
     * This is not yet implemented for beans, and returns an empty Collection.
     * </i>
     *
     * @param contentSourceAdapter Constructs a finder method name
     * @return A Collection of items matching the generated query in an item
     * descriptor associated with this home instance's type
     */
    public Collection findByCSAid(String contentSourceAdapter)
            throws FinderException, EJBException {
        // Always empty, whatever the arguments, so an empty result from a bean home does not mean
        // no items matched.
        return RJSupport.getEmptyCollection();
    }

    /**
     * Returns a Collection of items matching the query in the finder method
     * constructed by concatenating as much of the finder method name
     * remaining after "findBy", uncapitalized, and the parameters
     * "contentSourceAdapter", "generationNumber", "start", and "count".
     * <i>
     * This is not yet implemented for beans, and returns an empty Collection.
     * </i>
     *
     * @param contentSourceAdapter Constructs a finder method name
     * @param generationNumber     Constructs a finder method name
     * @param start                Constructs a finder method name
     * @param count                Constructs a finder method name
     * @return A Collection of items matching the generated query in an item
     * descriptor associated with this home instance's type
     */
    public Collection findByMembershipRanged(String contentSourceAdapter, String
            generationNumber, int start, int count)
            throws FinderException, EJBException {
        // Always empty; start and count are not checked, so negative or oversized ranges raise no
        // error.
        return RJSupport.getEmptyCollection();
    }

    /**
     * Returns a Collection of items matching the query in the finder method
     * constructed by concatenating as much of the finder method name
     * remaining after "findBy", uncapitalized, and the parameters
     * "contentSourceAdapter" and "namehash".
     * <i>
     * This is not yet implemented for beans, and returns an empty Collection.
     * </i>
     *
     * @param contentSourceAdapter Constructs a finder method name
     * @param namehash             Constructs a finder method name
     * @return A Collection of items matching the generated query in an item
     * descriptor associated with this home instance's type
     */
    public Collection findByNamehash(String contentSourceAdapter, String namehash)
            throws FinderException, EJBException {
        // Always empty, whatever the arguments.
        return RJSupport.getEmptyCollection();
    }

    /**
     * Returns a Collection of items matching the query in the finder method
     * constructed by concatenating as much of the finder method name
     * remaining after "findBy", uncapitalized, and the parameters
     * "contentSourceAdapter" and "generationNumber".
     * <i>
     * This is not yet implemented for beans, and returns an empty Collection.
     * </i>
     *
     * @param contentSourceAdapter Constructs a finder method name
     * @param generationNumber     Constructs a finder method name
     * @return A Collection of items matching the generated query in an item
     * descriptor associated with this home instance's type
     */
    public Collection findByNonmembership(String contentSourceAdapter, String
            generationNumber)
            throws FinderException, EJBException {
        // Always empty, whatever the arguments.
        return RJSupport.getEmptyCollection();
    }

    /**
     * Returns a Collection of items matching the query in the finder method
     * constructed by concatenating as much of the finder method name
     * remaining after "findBy", uncapitalized, and the parameters
     * "contentSourceAdapter", "generationNumber", "start", and "count".
     * <i>
     * This is not yet implemented for beans, and returns an empty Collection.
     * </i>
     *
     * @param contentSourceAdapter Constructs a finder method name
     * @param generationNumber     Constructs a finder method name
     * @param start                Constructs a finder method name
     * @param count                Constructs a finder method name
     * @return A Collection of items matching the generated query in an item
     * descriptor associated with this home instance's type
     */
    public Collection findByNonmembershipRanged(String contentSourceAdapter, String
            generationNumber, int start, int count)
            throws FinderException, EJBException {
        // Always empty; start and count are not checked.
        return RJSupport.getEmptyCollection();
    }

    /**
     * Removes an item of this home instance's type.
     * <i>
     * This is a no-op on a bean, since a bean does not have a backing item.
     * </i>
     *
     * @param primaryKey The primary key for the item being sought.
     * @throws RemoveException if there is a failure in removing the item
     * @throws EJBException    if there is an EJB specific error in finding the item
     */
    public void remove(Object primaryKey)
            throws RemoveException, EJBException {
    }
}
