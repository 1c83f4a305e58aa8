package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.methods.ContentSourceMethods;
import atg.searchadmin.repository.beans.pv.ContentSource_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Do not try to edit or extend this class manually.
 *
 * @see atg.searchadmin.repository.beans.pv.ContentSource_PV
 * @beanclass=atg.searchadmin.repository.beans.ContentSource
 */
public abstract class _ContentSource_Impl
        implements ContentSource_PV, Serializable {

    /**
     * Tells whether this instance has been removed from the repository or not.
     *
     * @return false; this is a no-op in this class
     * @throws EJBException
     */
    public boolean isRemoved() throws EJBException {
        // Default for beans, which have no backing item. The repository-backed subclass overrides
        // this and checks its item.
        return false;
    }

    /**
     * Returns the name of the item descriptor based on which this class
     * is generated.
     *
     * @return "contentSource"
     */
    public String _getItemDescriptorName() {
        // Must match the item descriptor name used by the repository; the repository-backed remove
        // passes the same name.
        return "contentSource";
    }

    /**
     * Returns the interface class of which this class is an implementation.
     *
     * @return The bean interface class of which this class is an
     * implementation.
     */
    public Class _getObjectInterfaceClass() {
        return ContentSource.class;
    }

    /**
     * Copy all contents of this instance to another instance.
     *
     * @param destination the object into which the contents in <code>
     *                    this</code> will be copied
     */
    public void copyTo(ContentSource destination)
            throws EJBException {
        // Copies every property except id. Values are passed as the getters return them, so lists,
        // sets and referenced items are shared, not duplicated.
        destination.setExtraConfig(getExtraConfig());
        destination.setContentSourceAdapter(getContentSourceAdapter());
        destination.setCustomizationDataSelections(getCustomizationDataSelections());
        destination.setDocSetSubPath(getDocSetSubPath());
        // The set-flag is carried over separately, so an unset forceContentType stays unset in the
        // destination instead of becoming an explicit false.
        if (!getHasForceContentType()) {
            destination.setHasForceContentType(false);
        }
        else {
            destination.setForceContentType(isForceContentType());
        }
        destination.setLastModified(getLastModified());
        destination.setMembers(getMembers());
        destination.setName(getName());
        destination.setParent(getParent());
        destination.setParentLogicalPartition(getParentLogicalPartition());
        destination.setSharedId(getSharedId());
        destination.setType(getType());
    }

    /**
     * Manager method class for implementing custom behaviour for the
     * methods in the interface.
     */
    static ContentSourceMethods _scontentSourceMethodImpls =
            new ContentSourceMethods();

    /**
     * Returns the docset prefix for this content source, delegating to the
     * manager method class.
     */
    public String getDocsetPrefix(Boolean pItemIsStructured) throws EJBException {
        // All instances share one static ContentSourceMethods object, and this object is passed in
        // so the result can depend on its properties.
        return ((_ContentSource_Impl._scontentSourceMethodImpls.getDocsetPrefix(pItemIsStructured, this)));
    }
}
