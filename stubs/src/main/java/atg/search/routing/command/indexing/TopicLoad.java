// Stand-in for the search engine's request: loads a topic set (AddTopic, GetTopicInfo) into the index.
package atg.search.routing.command.indexing;

public class TopicLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.TOPIC_LOAD; }
}
