/*
 * Shows FC file systems in Swing windows that browse one directory at a time through a Model.
 * Listing keeps the current directory in dir and lists Model.ls, with ".." first below the root. A
 * double click enters an entry only when its header says DIR. explore adds buttons that run a
 * Model call and then list the directory again, showing any RuntimeException in an error box.
 * choose resolves the picked name against the directory shown at that moment.
 */
package com.fensavio.platform.fc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A plain Swing explorer and chooser for FC file systems: a directory listing, entered by double
 * click, with its file operations done through a Model.
 */
public class FileExplorer {
	/**
	 * Explores the file system fs.
	 */
	public static void exploreLocal(FilesystemFC fs) {
		explore("fc explorer: local", new RealModel(fs), "/");
	}

	/**
	 * Explores the FC file system that all volumes share, starting in the directory of fs's
	 * volume.
	 */
	public static void exploreShared(FilesystemFC fs) {
		// Only the id of fs is used here, to pick the first directory, so an id of 7 opens the
		// window at "/7"; every call then goes to the shared tree.
		explore("fc explorer: shared", new SharedModel(), "/" + fs._getId());
	}

	/**
	 * Lets the user pick a path of fs, or type a new name in the current directory when saving.
	 * Returns null if cancelled.
	 */
	public static String choose(Component parent, FilesystemFC fs, boolean save) {
		Listing listing = new Listing(new RealModel(fs), "/");
		JTextField name = new JTextField();
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(listing.panel, BorderLayout.CENTER);
		if (save) {
			panel.add(name, BorderLayout.SOUTH);
			// In save mode a click on an entry copies its name into the text field, which the user
			// may still edit before pressing OK.
			listing.list.addListSelectionListener(e -> {
				if (listing.list.getSelectedValue() != null) name.setText(listing.list.getSelectedValue());
			});
		}
		if (JOptionPane.showConfirmDialog(parent, panel, save ? "fc save" : "fc open", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return null;
		}
		String chosen = save ? name.getText() : listing.list.getSelectedValue();
		// An empty or missing name is treated like cancel; otherwise the name is joined to the
		// directory on screen, so dir "/docs" and "a.txt" give "/docs/a.txt".
		return chosen == null || chosen.isEmpty() ? null : listing.path(chosen);
	}

	private static void explore(String title, Model model, String dir) {
		Listing listing = new Listing(model, dir);
		JPanel buttons = new JPanel();
		// If the user cancels, ask throws before Model.mkdir runs, and button shows "cancelled" in
		// an error box instead of refreshing.
		button(buttons, listing, "mkdir...", () -> model.mkdir(listing.path(ask(listing, "new directory name"))));
		// Arguments are evaluated left to right, so with nothing selected, selected() throws
		// before the destination question is asked.
		button(buttons, listing, "copy...", () -> model.cp(listing.selected(), listing.path(ask(listing, "copy to"))));
		button(buttons, listing, "rm", () -> model.rm(listing.selected()));
		button(buttons, listing, "import...", () -> {
			JFileChooser c = new JFileChooser();
			c.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			if (c.showOpenDialog(listing.panel) == JFileChooser.APPROVE_OPTION) {
				model.importRec(c.getSelectedFile().getPath(), listing.path(c.getSelectedFile().getName()));
			}
		});
		button(buttons, listing, "export...", () -> {
			JFileChooser c = new JFileChooser();
			c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (c.showSaveDialog(listing.panel) == JFileChooser.APPROVE_OPTION) {
				model.exportRec(listing.selected(), c.getSelectedFile().getPath() + "/");
			}
		});
		JFrame frame = new JFrame(title);
		frame.add(listing.panel, BorderLayout.CENTER);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.setBounds(150, 150, 600, 400);
		frame.setVisible(true);
	}

	/**
	 * Runs the action and lists the directory again; a failure is shown in a message box.
	 */
	private static void button(JPanel parent, Listing listing, String label, Runnable action) {
		JButton b = new JButton(label);
		// refresh runs only after the action returns normally; checked exceptions cannot arrive
		// here because Runnable declares none.
		b.addActionListener(e -> {
			try {
				action.run();
				listing.refresh();
			} catch (RuntimeException ex) {
				JOptionPane.showMessageDialog(parent, String.valueOf(ex.getMessage()), label, JOptionPane.ERROR_MESSAGE);
			}
		});
		parent.add(b);
	}

	private static String ask(Listing listing, String question) {
		String answer = JOptionPane.showInputDialog(listing.panel, question);
		// An empty answer counts as a cancel, and the exception aborts the calling action.
		if (answer == null || answer.isEmpty()) throw new IllegalArgumentException("cancelled");
		return answer;
	}

	/**
	 * The entries of the current directory, with its path and the header and hash of the selected
	 * entry above them; ".." goes up.
	 */
	private static class Listing {
		final Model model;
		/**
		 * Changed only by enter; path and selected read it, so a button resolves names against the
		 * directory shown when it is pressed.
		 */
		String dir;
		final JList<String> list = new JList<>();
		final JLabel where = new JLabel();
		final JLabel info = new JLabel(" ");
		final JPanel panel = new JPanel(new BorderLayout());

		Listing(Model model, String dir) {
			this.model = model;
			this.dir = dir;
			JPanel top = new JPanel(new BorderLayout());
			top.add(where, BorderLayout.NORTH);
			top.add(info, BorderLayout.SOUTH);
			panel.add(top, BorderLayout.NORTH);
			panel.add(new JScrollPane(list), BorderLayout.CENTER);
			list.addListSelectionListener(e -> showInfo());
			list.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount() == 2 && list.getSelectedValue() != null) enter(list.getSelectedValue());
				}
			});
			refresh();
		}

		String path(String name) {
			// Both the root, which ends in "/", and deeper directories, which don't, join cleanly:
			// "/" and "a" give "/a", and "/a" and "b" give "/a/b".
			return dir.endsWith("/") ? dir + name : dir + "/" + name;
		}

		String selected() {
			if (list.getSelectedValue() == null || list.getSelectedValue().equals("..")) throw new IllegalArgumentException("select an entry first");
			return path(list.getSelectedValue());
		}

		void enter(String name) {
			if (name.equals("..")) {
				// Cuts at the last slash, so "/a/b" becomes "/a"; for "/a" the slash is at index
				// 0, so the result is "/".
				int slash = dir.lastIndexOf('/');
				dir = slash <= 0 ? "/" : dir.substring(0, slash);
			} else if (model.loadHeader(path(name)).type() == Header.EntityType.DIR) {
				dir = path(name);
			} else {
				return;
			}
			refresh();
		}

		void showInfo() {
			String name = list.getSelectedValue();
			if (name == null || name.equals("..")) {
				info.setText(" ");
				return;
			}
			Header h = model.loadHeader(path(name));
			StringBuilder hash = new StringBuilder();
			// Each byte becomes two lowercase hex digits; %x treats a byte as unsigned, so the
			// bytes 0x0a and -1 give "0aff".
			for (byte b : model.fcNamei(path(name))) hash.append(String.format("%02x", b));
			info.setText(h.type() + ", size " + h.entityPlusMetadataSize() + ", hash " + hash);
		}

		void refresh() {
			List<String> entries = new ArrayList<>(model.ls(dir));
			if (!dir.equals("/")) entries.add(0, "..");
			list.setListData(entries.toArray(new String[0]));
			where.setText(dir);
		}
	}

	/**
	 * The whole FC file system, through FCFS.
	 */
	private static class SharedModel implements Model {
		public List<String> ls(String path) { return FCFS.ls(path); }
		public Header loadHeader(String path) { return FCFS.loadHeaderAtPath(path); }
		public byte[] fcNamei(String path) { return FCFS.fcNamei(path); }
		public void mkdir(String path) { FCFS.mkdir(path); }
		public void cp(String srcpath, String destpath) { FCFS.cp(srcpath, destpath); }
		public void rm(String path) { FCFS.rm(path); }
		public void exportRec(String entity, String physDest) { FCFS.exportRec(entity, physDest); }
		public void importRec(String phys, String dest) { FCFS.importRec(phys, dest); }
	}
}
