package atg.searchadmin.repository.service.exception;

import atg.core.exception.ContainerException;

/**
 * <p/>
 * An exception used to report the fact that a content source adapter is referenced and cannot be created or located.
 *
 */
public class ContentSourceAdapterNotFoundException extends ContainerException {
    /**
     * Not serialized state; being static, it is left out of the exception's serialized form.
     */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
            "repository/service/exception/ContentSourceAdapterNotFoundException.java#2 $$Change: 651448 $";

    /**
     * Only the three-argument constructor sets this; after the other constructors it stays null
     * unless the setter is called.
     */
    private String mContentSourceAdapterName;

    /**
     * Returns the mContentSourceAdapterName
     *
     * @return
     */
    public String getContentSourceAdapterName() {
        return mContentSourceAdapterName;
    }

    /**
     * Sets mContentSourceAdapterName
     *
     * @param pContentSourceAdapterName
     */
    public void setContentSourceAdapterName(String pContentSourceAdapterName) {
        mContentSourceAdapterName = pContentSourceAdapterName;
    }


    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message the detail message
     * @param cause   the cause
     */
    public ContentSourceAdapterNotFoundException(String message, Throwable cause, String pContentSourceAdapterName) {
        super(message, cause);

        setContentSourceAdapterName(pContentSourceAdapterName);
    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message the detail message
     * @param cause   the cause
     */
    public ContentSourceAdapterNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new exception with the specified cause and a detail
     * message of <tt>(cause==null ? null : cause.toString())</tt>
     * (which typically contains the class and
     * detail message of <tt>cause</tt>).
     * <p/>
     * This constructor is useful for throwables that are little more than
     * wrappers for other throwables.
     *
     * @param cause the cause
     */
    public ContentSourceAdapterNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message the detail message
     */
    public ContentSourceAdapterNotFoundException(String message) {
        super(message);
    }
}
