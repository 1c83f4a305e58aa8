package atg.searchadmin.core;

import atg.nucleus.GenericService;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.exception.AdapterException;
import atg.searchadmin.adapter.base.BaseCustomizationDataFileAdapter;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.service.exception.ContentSourceAdapterNotFoundException;

import javax.naming.CannotProceedException;

/**
 * Given a ContentSourceAdapter, this class will return a
 * BaseCustomizationDataFileAdapter as specified in its
 * handlingService property.
 **/
public class AdapterClassInvokerService extends GenericService {
	public static final String CLASS_VERSION =
			"$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/AdapterClassInvokerService.java#2 $$Change: 651448 $";

	/**
	 * Returns a BaseCustomizationDataFileAdapter as specified in the
	 * handlingService property of a given ContentSourceAdapter. If the
	 * implementation isn't found, or the required properties are not found
	 * on the item, ContentSourceAdapterNotFoundException or
	 * CannotProceedException will be thrown.
	 * 
	 * @param pRepositoryItem
	 *            content source adapter. Target adapter implementation will
	 *            be looked up using the value of its handlingService
	 *            property.
	 * @return BaseCustomizationDataFileAdapter, if it could be found in the
	 *         nucleus.
	 * @throws ContentSourceAdapterNotFoundException
	 *             if componnet could not be found.
	 * @throws CannotProceedException
	 *             if an exception condition is encountered, either the
	 *             repository item or the path was not specified.
	 * @throws InstantiationException
	 *             if object could not be instantiated
	 * @throws IllegalAccessException
	 *             if object could not be accessed
	 */
	public BaseCustomizationDataFileAdapter getAdapter(
			ContentSourceAdapter pRepositoryItem)
			throws ContentSourceAdapterNotFoundException, 
			CannotProceedException, 
			InstantiationException,
			IllegalAccessException {

		BaseCustomizationDataFileAdapter adapter = null;
		if (null == pRepositoryItem) {
			logError("pRepositoryItem == null");
			throw new CannotProceedException();
		}

       // Checked before resolving so that resolveName is never given a null path; a missing
       // handlingService gets CannotProceedException, not the not-found exception.
       if (null == pRepositoryItem.getHandlingService()) {
            logError("pRepositoryItem.getHandlingService() == null");
            throw new CannotProceedException();
        } 
        
        // Any failure here, including a ClassCastException when the component is not a
        // BaseCustomizationDataFileAdapter, is swallowed and leaves adapter null. A wrong-type
        // component is therefore reported as not found.
        try {
        	adapter =
                (BaseCustomizationDataFileAdapter)resolveName(pRepositoryItem.
                                     getHandlingService()); 
        }
        catch (Throwable t) {
            // do nothing, the adapter object will be null
        }

		// Null covers both an unresolvable path and a failed resolve or cast above.
		if (null == adapter) {
			logError(pRepositoryItem
					.getHandlingService()
					+ " was not found");

			throw new ContentSourceAdapterNotFoundException(
					"Unable to resolve global BaseCustomizationDataFileAdapter Nucleus Component " 
					+ pRepositoryItem.getHandlingService());
		}

		return adapter;
	}
	
	/**
     * Resolves the component at <code>pNucleusPath</code>
     * and checks that it is an instance of <code>pClass</code>.
     * @return The component named by <code>pNucleusPath</code>.
     * @exception AdapterException If the component cannot be resolved, or is not of 
     *            the correct <code>pClass</code>.
     **/
    Object getObjectWithCastFromNucleus(String pNucleusPath, Class pClass) throws AdapterException {
        Object o = resolveName(pNucleusPath);
        if (o == null)
            throw new AdapterException("Could not resolve name [" + pNucleusPath + "]");
        // Checks the runtime class first, so a component of the wrong type gives AdapterException
        // instead of a ClassCastException at the caller's cast.
        if (!pClass.isAssignableFrom(o.getClass()))
        	throw new AdapterException("Could not cast [" + pNucleusPath + "] to " + pClass.getName());
        return (o);
    }
    
    /**
     * Gives instance of ContentItemAdapter for given nucleus path
     */
    public ContentItemAdapter getContentItemAdapterFromNucleus(String pNucleusPath) throws AdapterException {
    	// This cast cannot fail, because getObjectWithCastFromNucleus has already checked the type
    	// against ContentItemAdapter.
    	ContentItemAdapter adapter = (ContentItemAdapter)getObjectWithCastFromNucleus(pNucleusPath, ContentItemAdapter.class);

    	return adapter;
    }

}
