/* Stand-in routes for the app's backend (CoobyApi base setting); part of StandInServer. */
package standin;

class BackendRoutes implements StandInServer.Routes {

    @Override
    public String answer(StandInServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }
}
