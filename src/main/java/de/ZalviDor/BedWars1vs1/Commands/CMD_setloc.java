/*
 * Setup command that stores arena positions in the plugin's location config. One argument sets the
 * lobby spawn or adds another bronze, iron or gold spawner under a numbered key, and the spawner
 * branches save the file at once. Two arguments set a team spawn, or put the player into that
 * team's bed waiting lists. The bed branch only adds to those lists and asks the player to break
 * both bed blocks; nothing in this class reads them.
 */
package de.ZalviDor.BedWars1vs1.Commands;

import de.ZalviDor.BedWars1vs1.Methods.Data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_setloc implements CommandExecutor {

    /**
     * One list per bed half and team; the blau command adds the player to both blue lists, the rot
     * command to both red lists.
     */
    public static ArrayList<Player> bedblau1 = new ArrayList<>();
    public static ArrayList<Player> bedblau2 = new ArrayList<>();
    public static ArrayList<Player> bedrot1 = new ArrayList<>();
    public static ArrayList<Player> bedrot2 = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The name check means this executor only acts on setloc, even if it is registered for
        // other command names.
        if(cmd.getName().equalsIgnoreCase("setloc")) {
            if(sender instanceof Player) {
                Player p = (Player) sender;
                if(p.hasPermission("BedWars.Setup")) {
                    // One usage text shared by every branch that rejects its arguments.
                    String syntax = Data.prefix+"§cSyntax: /setloc lobby | /setloc <bronze/iron/gold> | /setloc <blau/rot> <spawn/bed>";
                    if(args.length == 1) {
                        if(args[0].equalsIgnoreCase("lobby")) {
                            Data.addLocation(p.getLocation(), "Locs.Lobby");
                            p.sendMessage(Data.prefix+"Du hast den Lobby-Spawn erfolgreich gesetzt!");
                        } else if(args[0].equalsIgnoreCase("bronze")) {
                            // Keys are numbered by list size before the add. With two entries
                            // stored, the new key is bronze-2, its position goes to
                            // Spawner.bronze-2, and the list grows to three. getStringList gives
                            // an empty list for a missing path, so the first key is bronze-0.
                            List<String> bronze = Data.locs.getStringList("Spawner.bronze");
                            String s = "bronze-"+bronze.size();
                            bronze.add(s);
                            Data.addLocation(p.getLocation(), "Spawner."+s);
                            Data.locs.set("Spawner.bronze", bronze);
                            try {
                                // The updated name list is written straight away; a failed write
                                // only prints a stack trace, and the player still gets the success
                                // message.
                                Data.locs.save(Data.locfile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Size is read after the add, so the reply counts from one: the
                            // spawner stored as bronze-0 is reported as the 1st.
                            p.sendMessage(Data.prefix+"Du hast den "+bronze.size()+". Bronze-Spawn gesetzt!");
                        } else if(args[0].equalsIgnoreCase("iron")) {
                            // Same numbering and saving as bronze, using the iron list.
                            List<String> iron = Data.locs.getStringList("Spawner.iron");
                            String s = "iron-"+iron.size();
                            iron.add(s);
                            Data.addLocation(p.getLocation(), "Spawner."+s);
                            Data.locs.set("Spawner.iron", iron);
                            try {
                                Data.locs.save(Data.locfile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            p.sendMessage(Data.prefix+"Du hast den "+iron.size()+". Iron-Spawn gesetzt!");
                        } else if(args[0].equalsIgnoreCase("gold")) {
                            // Same numbering and saving as bronze, using the gold list.
                            List<String> gold = Data.locs.getStringList("Spawner.gold");
                            String s = "gold-"+gold.size();
                            gold.add(s);
                            Data.addLocation(p.getLocation(), "Spawner."+s);
                            Data.locs.set("Spawner.gold", gold);
                            try {
                                Data.locs.save(Data.locfile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            p.sendMessage(Data.prefix+"Du hast den "+gold.size()+". Gold-Spawn gesetzt!");
                        } else {
                            p.sendMessage(syntax);
                        }
                    } else if(args.length == 2) {
                        // With two arguments the second word picks the action and the first the
                        // team; a team word other than blau or rot gets no reply at all.
                        if(args[1].equalsIgnoreCase("spawn")) {
                            if (args[0].equalsIgnoreCase("blau") || args[0].equalsIgnoreCase("rot")) {
                                if (args[0].equalsIgnoreCase("blau")) {
                                    Data.addLocation(p.getLocation(), "Spawn.Blau");
                                    p.sendMessage(Data.prefix + "Du hast den Spawn für Blau erfolgreich gesetzt!");
                                }
                                // The comparison ignores case, so the capital R still matches rot.
                                if (args[0].equalsIgnoreCase("Rot")) {
                                    Data.addLocation(p.getLocation(), "Spawn.Rot");
                                    p.sendMessage(Data.prefix + "Du hast den Spawn für Rot erfolgreich gesetzt!");
                                }
                            }
                        } else if(args[1].equalsIgnoreCase("bed")) {
                            if(args[0].equalsIgnoreCase("blau") || args[0].equalsIgnoreCase("rot")) {
                                if(args[0].equalsIgnoreCase("blau")) {
                                    // Running this again adds the same player a second time, since
                                    // ArrayList keeps duplicates.
                                    bedblau1.add(p);
                                    bedblau2.add(p);
                                    p.sendMessage(Data.prefix+"Baue den oberen Block und den unteren Block von dem Blauen-Bett ab!");
                                }
                                if(args[0].equalsIgnoreCase("rot")) {
                                    bedrot1.add(p);
                                    bedrot2.add(p);
                                    p.sendMessage(Data.prefix+"Baue den oberen Block und den unteren Block von dem Roten-Bett ab!");
                                }
                            }
                        } else {
                            p.sendMessage(syntax);
                        }
                    } else {
                        p.sendMessage(syntax);
                    }
                } else {
                    p.sendMessage(Data.noperm);
                }
            }
        }
        return false;
    }
}
