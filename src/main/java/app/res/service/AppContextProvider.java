package app.res.service;

import app.service.ContextProvider;

/**
 * The application context together with the facts about the installed app that logs and
 * feedback mails carry.
 */
public interface AppContextProvider extends ContextProvider {
    /**
     * One line naming the package, version, Android release and device, for the start-up log.
     */
    String describe();

    /**
     * The addresses feedback mails go to.
     */
    String[] getFeedbackEmail();
}
