package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.IndexVersion_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * This abstract class implements the pv interface for the IndexVersion repository item.
 */
public abstract class _IndexVersion_Impl
    implements IndexVersion_PV, Serializable
{ 
    /**
     * Returns the removed state of an IndexVersion object.
     * 
     * @return true if the object has been removed from the repository.
     */
    public boolean isRemoved () throws EJBException
    {
        // Default of never removed. _IndexVersion_ReposImpl overrides this to ask its backing
        // item.
        return false;
    }

        /**
     * Returns the name of this object's item descriptor.
     * 
     * @return the String 'indexVersion', the name of the item
     *     descriptor of the associated repository item.
     */
    public String _getItemDescriptorName ()
    {
        return "indexVersion";
    }

    /**
     * Returns the class of the interface for this object.
     * 
     * @return the IndexVersion class.
     */
    public Class _getObjectInterfaceClass ()
    {
        return IndexVersion.class;
    }

    /**
     * Copies all property values from this IndexVersion
     * object to the corresponding properties of the destination.
     * 
     * @param destination  - The destination object of the copy.
     */
    public void copyTo(IndexVersion destination)
        throws EJBException
    {

        // Each numeric property copies either its value or its absence. For example, a source with
        // no charSize makes the destination call setHasCharSize(false) instead of keeping its old
        // value.
        if (getHasCharSize())
            destination.setCharSize(getCharSize());
        else
            destination.setHasCharSize(false);

        if (getHasMajorVersion())
            destination.setMajorVersion(getMajorVersion());
        else
            destination.setHasMajorVersion(false);

        if (getHasMinorVersion())
            destination.setMinorVersion(getMinorVersion());
        else
            destination.setHasMinorVersion(false);

        // The platform reference is copied as is, null included. id is not copied.
        destination.setPlatform(getPlatform());

    }
}
