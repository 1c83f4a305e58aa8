// Stand-in for the container's atg.nucleus.ServiceListener.
package atg.nucleus;

public interface ServiceListener {
  void startService(ServiceEvent pEvent) throws ServiceException;
}
