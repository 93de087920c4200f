/*
 * Shows a Swing test window whose buttons exercise the standard Java file chooser and the FC file
 * explorer against one shared filesystem. build lays out a Java row, an FC row and a relaunch
 * button. All buttons are routed to the single actionPerformed handler, which dispatches on the
 * event source and prints the outcome.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.util.U;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class TestFileExplorerUI implements ActionListener {
	private JFrame frame;
	private JFileChooser fileChooser;
	private JButton javaOpenButton, javaSaveButton;
	private FilesystemFC fs; private JButton fcOpenButton, fcSaveButton, fcExploreLocalButton, fcExploreSharedButton;
	private JButton relaunchButton;
	/**
	 * Launch the application.
	 */
	public static void launch(FilesystemFC fs) {
		// Frame construction and display run on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(()-> { new TestFileExplorerUI(fs).frame.setVisible(true);});
	}

	public TestFileExplorerUI(FilesystemFC fs) {
		this.fs = fs;
		build();
	}

	void build() {
		frame = new JFrame();
		frame.setBounds(100, 100, 450, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JPanel javaPanel = new JPanel();
		panel.add(javaPanel);
		JPanel fcPanel = new JPanel();
		panel.add(fcPanel);
		frame.add(panel);
		javaOpenButton = makeButton(javaPanel, "java open...");
		javaSaveButton = makeButton(javaPanel, "java save...");
		fcOpenButton = makeButton(fcPanel, "fc open...");
		fcSaveButton = makeButton(fcPanel, "fc save...");
		fcExploreLocalButton = makeButton(fcPanel, "fc explore local...");
		fcExploreSharedButton = makeButton(fcPanel, "fc explore shared...");
		relaunchButton = makeButton(panel, "relaunch");
		fileChooser = new JFileChooser();
	}

	JButton makeButton(JPanel parent, String label) {
		JButton result = new JButton(label);
		result.addActionListener(this);
		parent.add(result);
		return result;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Stays -1 for every button except the two Java chooser buttons, so the result printing
		// below only fires after a Java dialog.
		int choice = -1;
		if (source.equals(relaunchButton)) {
			frame.dispose();
			// Disposes this window first, then launches a new UI on the same filesystem through a
			// fresh class loader.
			TestFileExplorer.relaunch(fs);
		} else if (source.equals(javaOpenButton)) {
			choice = fileChooser.showOpenDialog(frame);
		} else if (source.equals(javaSaveButton)) {
			choice = fileChooser.showSaveDialog(frame);
		} else if (source.equals(fcExploreLocalButton)) {
			FileExplorer.exploreLocal(fs);
		} else if (source.equals(fcExploreSharedButton)) {
			FileExplorer.exploreShared(fs);
		} else { // fc open / fc save
			// Only the fc open and fc save buttons reach this branch; true is passed only for fc
			// save, and a null result is printed as cancelled.
			String path = FileExplorer.choose(frame, fs, source == fcSaveButton);
			U.p(path == null ? "fc choose cancelled" : path);
		}
		if (choice == JFileChooser.APPROVE_OPTION) {
			U.p(fileChooser.getSelectedFile().getAbsolutePath());
		} else if (choice == JFileChooser.CANCEL_OPTION) {
			U.p("cancelled");
		}
	}
}
