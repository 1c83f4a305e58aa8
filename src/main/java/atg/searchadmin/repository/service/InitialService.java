/*
 * Runs static initialize methods of configured classes when the service starts. doStartService
 * calls initializeDataModels, which walks the initializers array in order, loads each class by
 * name and calls its public no-argument initialize method by reflection. The first failure is
 * rethrown as a ContainerRuntimeException naming the class, so later initializers do not run.
 */
package atg.searchadmin.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This component initializes repository data models and/or other
 * non-unique initialization.
 */
public class InitialService extends GenericService {

    // ------------------------------------
    // constants
    // ------------------------------------

    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/InitialService.java#2 $$Change: 651448 $";
    

    // ------------------------------------
    // member variables
    // ------------------------------------
    
    private String[] mInitializers;

    
    // -------------------------------------
    // public methods
    // -------------------------------------
    
    /**
     * @return the initializers
     */
    public String[] getInitializers() {
        return mInitializers;
    }

    /**
     * @param pInitializers the initializers to set
     */
    public void setInitializers(String[] pInitializers) {
        // Each entry must be a fully qualified class name that Class.forName can load.
        mInitializers = pInitializers;
    }
    
    @Override
    public void doStartService() throws ServiceException {
        // Any exception from an initializer is unchecked, so it passes out of service startup
        // instead of being logged here.
        initializeDataModels();
    }

    // --------------------------------------
    // private methods
    // --------------------------------------
    
    private static String INITIALIZE_EXCEPTION_MESSAGE = "caught exception trying to initialize: ";
    
    @SuppressWarnings("rawtypes")
    private void initializeDataModels() {
        String[] inits = getInitializers();
        
        // With no initializers configured, startup does nothing here.
        if (inits == null)
            return;
        
        for (int i=0; i< inits.length; i++) {
            String initializer = inits[i];
            
            if (isLoggingInfo())
                logInfo("Initializing repository package: " + initializer);
            
            try {
                Class initClass = Class.forName(initializer);
                
                // getMethod finds only public methods that take no arguments, inherited ones
                // included; if there is none, it raises NoSuchMethodException.
                Method initMethod = initClass.getMethod("initialize");
                
                // The null receiver means initialize must be static. Its return value is ignored,
                // and any exception it throws arrives wrapped in InvocationTargetException.
                initMethod.invoke(null);
            } catch (ClassNotFoundException e) {
                // Each failure is wrapped with the class name and its cause; throwing here leaves
                // the remaining initializers unrun.
                throw new ContainerRuntimeException(INITIALIZE_EXCEPTION_MESSAGE + initializer, e);
            } catch (NoSuchMethodException e) {
                throw new ContainerRuntimeException(INITIALIZE_EXCEPTION_MESSAGE + initializer, e);
            } catch (SecurityException e) {
                throw new ContainerRuntimeException(INITIALIZE_EXCEPTION_MESSAGE + initializer, e);
            } catch (IllegalAccessException e) {
                throw new ContainerRuntimeException(INITIALIZE_EXCEPTION_MESSAGE + initializer, e);
            } catch (IllegalArgumentException e) {
                throw new ContainerRuntimeException(INITIALIZE_EXCEPTION_MESSAGE + initializer, e);
            } catch (InvocationTargetException e) {
                throw new ContainerRuntimeException(INITIALIZE_EXCEPTION_MESSAGE + initializer, e);
            }
                
        }
    }
}
