/*
 * Opens one SQL Server connection and one Statement on it when constructed. Host, database, user
 * and password are read from InfineLib_2's static fields at that moment, so they must be set
 * first.
 */
package InfineLib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JOptionPane;

/** A connection to the SQL Server database named by InfineLib_2's settings. */
public class DbConn {

    public Connection connection;
    public Statement stmt;

    public DbConn() {
        try {
            connection = DriverManager.getConnection("jdbc:sqlserver://" + InfineLib_2.localhost + ";databaseName="
                    + InfineLib_2.DatabaseName + ";encrypt=false", InfineLib_2.DUName, InfineLib_2.DPwd);
            stmt = connection.createStatement();
        } catch (Exception e) {
            // On failure the message is shown, and connection and stmt stay null.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
}
