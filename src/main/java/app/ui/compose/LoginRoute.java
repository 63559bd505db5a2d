/*
 * Singleton ScreenRoute for the route "login". Any LoginRoute equals any other, and the hash is a
 * fixed constant.
 */
package app.ui.compose;

public final class LoginRoute extends ScreenRoute {
   public static final LoginRoute INSTANCE = new LoginRoute("login");

   public LoginRoute(String route) {
      super(route);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof LoginRoute;
   }

   @Override
   public int hashCode() {
      return 1221041699;
   }

   @Override
   public String toString() {
      return "Login";
   }
}
