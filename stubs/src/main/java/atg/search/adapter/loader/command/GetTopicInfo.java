// Stand-in for the search module's atg.search.adapter.loader.command.GetTopicInfo: the command a
// topic set customization item sends with its topic XML (file path or content). It is an AddTopic,
// so the topic assembly stage merges it with the other topic sets of the run.
package atg.search.adapter.loader.command;

public class GetTopicInfo extends AddTopic {
  private static final long serialVersionUID = 1L;
}
